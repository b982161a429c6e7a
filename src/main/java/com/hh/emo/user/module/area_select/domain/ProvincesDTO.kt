/*
 * Province entry: code, name and its cities, the top level.
 */
package com.hh.emo.user.module.area_select.domain

import androidx.annotation.Keep

@Keep
data class ProvincesDTO(val code: Int, val name: String, val cityList: List<CityDTO>)
