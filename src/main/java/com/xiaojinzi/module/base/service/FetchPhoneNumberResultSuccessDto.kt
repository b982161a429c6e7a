/*
 * Successful phone-number fetch result, pairing the ydToken with the phone number.
 */
package com.xiaojinzi.module.base.service

import androidx.annotation.Keep

@Keep
data class FetchPhoneNumberResultSuccessDto(
    val ydToken: String,
    val phoneNumber: String,
) : FetchPhoneNumberResultDto()
