/*
 * Holds one home banner entry; url carries the annotation name image.
 */
package com.hh.emo.lib.res.main

import androidx.annotation.Keep
import kd.b_2

@Keep
data class HomeBannerItemRes(
    @b_2("image")
    val url: String?,
    val link: String?,
    val link_mode: Int,
    val native_page: String?,
)
