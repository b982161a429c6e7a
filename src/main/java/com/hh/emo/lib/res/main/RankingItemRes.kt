/*
 * One ranking entry, pairing a Float balance with that user's UserInfoRes.
 */
package com.hh.emo.lib.res.main

import androidx.annotation.Keep
import com.hh.emo.lib.res.user.UserInfoRes

@Keep
data class RankingItemRes(val balance: Float, val user: UserInfoRes)
