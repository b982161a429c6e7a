/*
 * Three nullable setting strings with no defaults, so every constructor call must pass all three.
 */
package com.hh.emo.lib.res.main

import androidx.annotation.Keep

@Keep
data class SettingResDto(
        val shareUrl: String?,
        val shareRule: String?,
        val sensitiveWordUrl: String?) {
}
