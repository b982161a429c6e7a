/*
 * Ranking entry like RankingItemRes, except its user is a UserInfoResDto.
 */
package com.hh.emo.lib.res.main

import androidx.annotation.Keep
import com.hh.emo.lib.res.user.UserInfoResDto

@Keep
data class RankingItemResDto(val balance: Float, val user: UserInfoResDto)
