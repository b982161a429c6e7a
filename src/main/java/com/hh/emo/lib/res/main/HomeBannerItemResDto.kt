/*
 * Camel-case counterpart of HomeBannerItemRes, holding the same four banner fields.
 */
package com.hh.emo.lib.res.main

import androidx.annotation.Keep

@Keep
data class HomeBannerItemResDto(
    val url: String?,
    val link: String?,
    val linkMode: Int,
    val nativePage: String?,
)
