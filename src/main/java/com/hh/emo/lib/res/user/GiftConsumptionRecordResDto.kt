/*
 * Holds a consumption record that passes true as the first constructor argument to
 * ConsumptionRecordResDto, adding optional gift details and the receiving user's id, avatar and
 * name.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class GiftConsumptionRecordResDto(
    override val title: String,
    override val description: String,
    override val value: Float,
    override val time: Long,
    val giftDesc: String? = null,
    val giftSendTime: Long? = null,
    val giftTargetUserId: String? = null, // 收礼的人的id
    val giftTargetUserIcon: String? = null, // 收礼的人的头像地址
    val giftTargetUserName: String? = null, // 收礼的人的名字
) : ConsumptionRecordResDto(true, title, description, value, time)
