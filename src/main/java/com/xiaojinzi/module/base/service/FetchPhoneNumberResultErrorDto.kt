/*
 * Failed phone-number fetch result, holding the exception, a generic one by default.
 */
package com.xiaojinzi.module.base.service

import androidx.annotation.Keep

@Keep
data class FetchPhoneNumberResultErrorDto(
    val error: Exception = Exception("error"),
) : FetchPhoneNumberResultDto()
