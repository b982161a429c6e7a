/*
 * Mirrors PayMethodRes field for field, with the same nullable name and logo.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class PayMethodResDto(
    val id: String,
    val name: String?,
    val logo: String?,
    val code: String,
    val platform: List<String>
)
