/*
 * Reacts to custom chat messages during call preparation. Video call messages of types 3, 2, 4 and
 * 5 end this screen, and acknowledgement messages are passed on to the call API.
 */
package videocall.prepare

import app.service2.VideoCallApi
import com.hh.emo.lib.res.chat.EmoChatCustomMessageDto
import com.hh.emo.lib.res.chat.EmoVideoCallAckMessageDto
import com.hh.emo.lib.res.chat.EmoVideoCallMessageDto
import com.xiaojinzi.component.await
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.w_2
import com.xiaojinzi.support.ktx.o

internal class IncomingMessageHandler(private val viewModel: VideoCallPrepareUseCaseImpl) {
    suspend fun handle(message: EmoChatCustomMessageDto) {
        // Other message types, and video call types outside 2 to 5, fall through and are ignored.
        when (message) {
            is EmoVideoCallMessageDto -> when (message.type) {
                // Opens the main call page with the current chat room and finishes this screen
                // once navigation completes or fails.
                3 -> {
                    w_2.a.a("目标接受视频通话了", "VideoCallPrepareUseCase")
                    try {
                        // When o.a.b() yields null, the whole handler returns, so neither
                        // navigation nor requestFinish happens.
                        val activity = o.a.b() ?: return
                        Router.with(activity).hostAndPath("videoCall/main")
                            .putParcelable("inviter", viewModel.chatRoom.value)
                            .await()
                    } catch (e: Exception) {
                        // A failed navigation finishes this screen too
                    }
                    viewModel.ui.requestFinish()
                }
                // These three types stop the ring through VideoCallApi before finishing, with no
                // navigation.
                2, 4, 5 -> {
                    ServiceManager.requiredGet(VideoCallApi::class.java).ringEnd()
                    viewModel.ui.requestFinish()
                }
            }
            is EmoVideoCallAckMessageDto -> {
                // The ack is forwarded only when a target user id is known; with a null id the
                // message is dropped.
                viewModel.targetUserId.value?.let { targetUserId ->
                    ServiceManager.requiredGet(VideoCallApi::class.java)
                        .videoCallAckResponseIgnoreError(targetUserId, message.ack)
                }
            }
            else -> {}
        }
    }
}
