/*
 * Three setting strings, each nullable and defaulting to null, so any may be left out.
 */
package com.hh.emo.lib.res.main

import androidx.annotation.Keep

@Keep
data class SettingRes(
    val share_url: String? = null,
    val share_rule: String? = null,
    val bad_word_url: String? = null) {
}
