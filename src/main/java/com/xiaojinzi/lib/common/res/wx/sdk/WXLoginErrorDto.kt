/*
 * Failed login outcome carrying the cause, which defaults to a bare Exception.
 */
package com.xiaojinzi.lib.common.res.wx.sdk

import androidx.annotation.Keep

@Keep
data class WXLoginErrorDto(
    val error: Exception = Exception()
) : WXLoginDto()
