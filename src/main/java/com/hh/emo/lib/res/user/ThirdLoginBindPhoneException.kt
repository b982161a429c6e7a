package com.hh.emo.lib.res.user

import androidx.annotation.Keep

/**
 * 第三方登陆的帐号需要绑定电话号码时使用的异常，携带授权 id
 */
@Keep
class ThirdLoginBindPhoneException(
    val authId: String
) : Exception()
