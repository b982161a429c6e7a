/*
 * Banner entry with a required id and link_mode; every other field may be null.
 */
package com.hh.emo.lib.res.main

import androidx.annotation.Keep

@Keep
data class MyBannerItemRes(
    val id: String,
    val title: String?,
    val image: String?,
    val link: String?,
    val link_mode: Int,
    val native_page: String?
)
