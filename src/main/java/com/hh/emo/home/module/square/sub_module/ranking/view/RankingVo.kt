/*
 * An immutable wrapper around one UserInfoResDto; @Keep protects it from code shrinking.
 */
package com.hh.emo.home.module.square.sub_module.ranking.view

import androidx.annotation.Keep
import com.hh.emo.lib.res.user.UserInfoResDto

@Keep
data class RankingVo(
    val userInfo: UserInfoResDto
)
