/*
 * Models a user's profile response, with a nested balance breakdown and a derived streamer flag;
 * the @JsonName annotations map JSON keys onto renamed properties.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep
import json.JsonName

@Keep
data class UserInfoRes(
    val created_at: Long?,
    val uuid: String,
    val nickname: String?,
    val avatar: String?,
    val photo: String?,
    val signature: String?,
    val birthday: Long,
    val gender: String?,
    val state: String?,
    /**
     * streamer 主播
     * */
    val role: String,
    val level: Int,
    val subscriber: Int,
    val fans: Int,
    val is_vip: Boolean,

    @JsonName("video_price")
    val videoPrice: Float,

    @JsonName("charge_ratio")
    val chargeRatio: Float?,

    val vip: UserInfoVipRes? = null,
    val is_subscribed : Boolean,
    val last_online: Long?,
    val location: String? = null,
    val balance: Companion.BalanceRes? = null
) {
    companion object {
        /**
         * Maps the keys balance_1, balance_2 and balance_3 onto named amounts next to total.
         */
        @Keep
        data class BalanceRes(
            val total: Float,

            @JsonName("balance_1")
            val givingValue: Float,

            @JsonName("balance_2")
            val rechargeValue: Float,

            @JsonName("balance_3")
            val withdrawalAbleValue: Float
        )
    }

    /**
     * Exact, case-sensitive match, so "Streamer" yields false; since it sits outside the
     * constructor, equals and copy ignore it.
     */
    val isStreamer get() = role == "streamer"

}
