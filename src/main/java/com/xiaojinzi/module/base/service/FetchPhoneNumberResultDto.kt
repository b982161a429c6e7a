/*
 * Sealed root of phone-number fetch results, subclassed by the success and error DTOs.
 */
package com.xiaojinzi.module.base.service

import androidx.annotation.Keep

@Keep
sealed class FetchPhoneNumberResultDto
