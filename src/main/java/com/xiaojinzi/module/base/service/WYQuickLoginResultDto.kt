package com.xiaojinzi.module.base.service

import androidx.annotation.Keep

/**
 * The result of the operator's one-click login.
 */
@Keep
sealed class WYQuickLoginResultDto

/** The tokens that the server exchanges for the phone number. */
@Keep
data class WYQuickLoginResultSuccessDto(
    val ydToken: String,
    val accessCode: String,
) : WYQuickLoginResultDto()

@Keep
data class WYQuickLoginResultErrorDto(
    val message: String?,
) : WYQuickLoginResultDto()
