package com.xiaojinzi.module.base.service

import androidx.annotation.Keep

/**
 * What a wake-up link carried: its channel code and its data.
 */
@Keep
data class OpenInstallWakeUpInfoDto(
    val channelCode: String?,
    val channelId: String?,
)
