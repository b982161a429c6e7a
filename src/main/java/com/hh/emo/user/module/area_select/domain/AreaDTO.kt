/*
 * Area entry: numeric code and name, kept from code shrinking.
 */
package com.hh.emo.user.module.area_select.domain

import androidx.annotation.Keep

@Keep
data class AreaDTO(val code: Int, val name: String)
