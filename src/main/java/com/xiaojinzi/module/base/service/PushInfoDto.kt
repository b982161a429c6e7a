package com.xiaojinzi.module.base.service

import androidx.annotation.Keep

/**
 * The offline push shown for a message: title, text and an optional sound file.
 */
@Keep
data class PushInfoDto(
    val title: String,
    val desc: String,
    val soundPath: String?,
)
