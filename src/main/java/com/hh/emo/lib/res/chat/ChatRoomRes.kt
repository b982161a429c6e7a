/*
 * Describes one chat room session with its two sides and their stream ids, state, time, cost and
 * hangup details, plus an optional gift list.
 */
package com.hh.emo.lib.res.chat

import androidx.annotation.Keep

@Keep
data class ChatRoomRes(
    val id: String,
    val room_id: String,
    val from: String?,
    val from_stream_id: String?,
    val to: String?,
    val to_stream_id: String?,
    val state: String,
    val chat_time: Long?,
    val chat_cost: Float?,
    val arrive_amount: Float?,
    val hangup_at: String?,
    val hangup_by: String?,
    val gifts: List<GiftItemRes>? = null,
) {
    /**
     * Each gift carries an amount and an arrive_amount, and neither may be null.
     */
    @Keep
    data class GiftItemRes(
        val amount: Float,
        val arrive_amount: Float,
    )
}
