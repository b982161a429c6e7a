/*
 * Notice whose three fields all default to null, so NoticeRes() builds an empty one.
 */
package com.hh.emo.lib.res.main

import androidx.annotation.Keep

@Keep
data class NoticeRes(
        val id: String? = null,
        val title: String? = null,
        val content: String? = null) {
}
