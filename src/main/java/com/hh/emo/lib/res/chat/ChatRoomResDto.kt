/*
 * Carries one chat room record: both parties and their stream ids, a state string, time, cost,
 * amounts, hangup details and optional gifts, with nothing beyond stored fields and the state
 * constants.
 */
package com.hh.emo.lib.res.chat

import androidx.annotation.Keep

@Keep
data class ChatRoomResDto(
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
        val gifts: List<ChatRoomGiftItemResDto>? = null
) {

    /**
     * The state field is a plain String, so it can hold values other than these six.
     */
    companion object {
        const val STATE_INIT = "init"
        const val STATE_CANCELED = "canceled"
        const val STATE_INVITED = "invited"
        const val STATE_BUSY = "busy"
        const val STATE_REFUSED = "refused"
        const val STATE_HANGUP = "hangup"
    }

    @Keep
    data class ChatRoomGiftItemResDto(
            val amount: Float,
            val arrive_amount: Float
    )
}
