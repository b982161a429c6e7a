/*
 * Carries one finished call's duration, hang-up flag, user costs and anchor income.
 */
package com.hh.emo.videocall.module.video_call_result.domain

import androidx.annotation.Keep

@Keep
data class VideoCallResultVoDto(
    val duration: Long?, //通话时长
    val isUserHangUp: Boolean?, //是否用户主动挂断
    val userVideoCallCost: Float?, //用户视频通话消费
    val userGiftCost: Float?, //用户礼物消费
    val userCostTotal: Float = (userVideoCallCost ?: 0f) + (userGiftCost ?: 0f),
    val anchorVideoCallIncome: Float?, //主播视频通话收入
    val anchorGiftIncome: Float?, //主播礼物收入
    val anchorIncomeTotal: Float = (anchorVideoCallIncome ?: 0f) + (anchorGiftIncome ?: 0f),
)
