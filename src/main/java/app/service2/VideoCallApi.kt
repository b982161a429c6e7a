package app.service2

import com.hh.emo.lib.res.chat.EmoChatCustomMessageDto
import com.hh.emo.lib.res.chat.EmoVideoCallMessageDto
import jq.k1_2
import kotlinx.coroutines.flow.Flow

/**
 * Describes the video call surface: flows of incoming custom and call messages, ringtone control,
 * and a call that may open the call page. Suspend calls signal each step of a call to the other
 * side, keyed either by a call message or by a user id and round id.
 */
interface VideoCallApi {

    val newMessageObservableDto1: Flow<EmoChatCustomMessageDto>

    val newVideoCallMessageObservableDto: Flow<EmoVideoCallMessageDto>

    /**
     * Unlike the new-message flow, this one may emit null.
     */
    val lastVideoCallMessageObservableDto: Flow<EmoVideoCallMessageDto?>

    fun ring()

    fun ringEnd()

    fun stopRing()

    fun tryPopVideoCallPage(
        videoCallMessage: EmoVideoCallMessageDto?,
        immediate: Boolean = false
    ): k1_2

    suspend fun videoCallAckAndResponse(ack: String, timeoutMs: Long): Boolean

    suspend fun videoCallAckAndResponseIgnoreError(ack: String, timeoutMs: Long): Boolean

    suspend fun videoCallAckResponse(ack: String, response: String)

    suspend fun videoCallAckResponseIgnoreError(ack: String, response: String)

    /**
     * The result is the value that AckAndResponseContinuation compares with the ack response
     * received over IM; returning null there counts as a match only when IM also gave null.
     */
    suspend fun videoCallAck(ack: String): String?

    suspend fun acceptInvite(videoCallMessage: EmoVideoCallMessageDto)

    suspend fun hangup(videoCallMessage: EmoVideoCallMessageDto, normal: Boolean)

    suspend fun callBusy(videoCallMessage: EmoVideoCallMessageDto)

    suspend fun refuseInvite(videoCallMessage: EmoVideoCallMessageDto)

    suspend fun invite(userId: String, roundId: String)

    suspend fun cancelInvite(userId: String, roundId: String)

}
