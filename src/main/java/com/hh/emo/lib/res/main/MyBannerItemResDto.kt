/*
 * Same six banner values as MyBannerItemRes under camel-case names; data-class equality compares
 * all of them.
 */
package com.hh.emo.lib.res.main

import androidx.annotation.Keep

@Keep
data class MyBannerItemResDto(
        val id: String,
        val title: String?,
        val image: String?,
        val link: String?,
        val linkMode: Int,
        val nativePage: String?) {

}
