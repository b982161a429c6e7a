/*
 * A video-call consumption record overrides the four base record fields and passes them, with true
 * first, to the ConsumptionRecordResDto constructor; its six optional call-detail fields default
 * to null.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class VideoCallConsumptionRecordResDto(
    override val title: String,
    override val description: String,
    override val value: Float,
    override val time: Long,
    val videoDesc: String? = null,
    val videoCreateTime: Long? = null,
    val videoEndTime: Long? = null,
    val videoTargetUserId: String? = null,
    val videoTargetUserIcon: String? = null,
    val videoTargetUserName: String? = null,
) : ConsumptionRecordResDto(true, title, description, value, time)
