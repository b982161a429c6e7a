/*
 * City entry: code, name and the list of its areas.
 */
package com.hh.emo.user.module.area_select.domain

import androidx.annotation.Keep

@Keep
data class CityDTO(val code: Int, val name: String, val areaList: List<AreaDTO>)
