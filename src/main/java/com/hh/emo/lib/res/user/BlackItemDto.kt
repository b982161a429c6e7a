/*
 * Pairs a block-list entry id with the blocked user's UserInfoResDto.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class BlackItemDto(
        /** ID  */
        val id: String,
        /** 被拉黑的用户  */
        val userInfo: UserInfoResDto
)
