/*
 * Runs one video call ack round trip and reports whether both sides agree: it sends the ack
 * through VideoCallApi while, at the same time, it watches incoming IM custom messages for an ack
 * response. execute starts both jobs in the caller's scope and awaits both before it compares the
 * two strings. The IM side turns any Exception into null, so that branch gives true only when the
 * HTTP side also returned null.
 */
package app.service2

import parser.MessageContentParser.parse as parseChatCustomMessageDto
import app.service.IMService
import c0.c1_2
import com.hh.emo.lib.res.chat.EmoVideoCallAckResponseMessageDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.w_2
import hm.e_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.mapNotNull

class AckAndResponseContinuation(
    private val service: VideoCallApi,
    private val ack: String,
) {

    /**
     * Both jobs start with async before either is awaited, so the IM wait overlaps the HTTP call
     * instead of starting after it.
     */
    suspend fun execute(scope: CoroutineScope): Boolean {
        val d1 = scope.async { service.videoCallAck(ack) }
        val d2 = scope.async { awaitAckResponse() }
        val videoCallAckFromHttp = d1.await()
        val videoCallAckFromIm = d2.await()
        // Plain string equality: HTTP "a1" with IM "a1" gives true, "a1" with null gives false,
        // and null with null gives true.
        return if (videoCallAckFromHttp == videoCallAckFromIm) {
            w_2.a("ack 响应和发起的 ack 相等", "VideoCallService")
            true
        } else {
            w_2.a(
                "ack 响应和发起的 ack 不相等, ack = $videoCallAckFromHttp, ackRes = $videoCallAckFromIm",
                "VideoCallService"
            )
            false
        }
    }

    /**
     * 最多等待 4 秒, 出错时返回 null
     */
    @Suppress("SpellCheckingInspection")
    private suspend fun awaitAckResponse(): String? {
        // Any Exception thrown while waiting is caught here and becomes null, so execute never
        // sees the error itself, only the null it compares.
        return try {
            e_2.o(4_000L) {
                awaitAck()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            w_2.a("1. 等待视频电话的 ack 回应出了错", "VideoCallService")
            null
        }
    }

    @Suppress("SpellCheckingInspection")
    private suspend fun awaitAck(): String? {
        val startTime = System.currentTimeMillis()
        w_2.a("开始等待 ack 回应, startTime = $startTime", "VideoCallService")
        // Null when ServiceManager has no IMService or the service has no message flow, because
        // the safe-call chain then skips the mapping.
        val videoCallAckFromIm =
            ServiceManager
                .get(IMService::class.java)
                ?.receiveNewCustomMessageEventObservableDto
                ?.mapNotNull {
                    w_2.a("等待 ack 回应中的 message = $it", "VideoCallService")
                    val chatMessage = parseChatCustomMessageDto(it.content)
                    if (chatMessage is EmoVideoCallAckResponseMessageDto) {
                        chatMessage.ack
                    } else {
                        null
                    }
                }
                ?.let { c1_2.D(it) }
        val endTime = System.currentTimeMillis()
        w_2.a("开始等待 ack 回应, endTime = $endTime", "VideoCallService")
        return videoCallAckFromIm
    }

}
