/*
 * Pairs one user's info with whether that user is selected.
 */
package com.hh.emo.home.module.chat_up.view

import androidx.annotation.Keep
import com.hh.emo.lib.res.user.UserInfoResDto

@Keep
data class JallaLixItemVo(val isSelect: Boolean, val userInfo: UserInfoResDto)
