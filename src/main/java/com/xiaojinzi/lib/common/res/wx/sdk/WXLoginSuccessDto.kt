/*
 * Successful login outcome carrying the code string from the login result.
 */
package com.xiaojinzi.lib.common.res.wx.sdk

import androidx.annotation.Keep

@Keep
data class WXLoginSuccessDto(
    val code: String
) : WXLoginDto()
