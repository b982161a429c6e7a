/*
 * Hangs up when a message's type is 6 and suspends until that hangup job finishes; messages of any
 * other type are ignored.
 */
package beauty2

import com.hh.emo.lib.res.chat.EmoVideoCallMessageDto

/**
 * Type=6 消息处理类
 */
class TypeSixMessageHandler(
    val useCase: VideoCallUseCaseImpl
) {
    suspend operator fun invoke(message: EmoVideoCallMessageDto) {
        if (message.type == 6) {
            useCase.hangup(false, true).join()
        }
    }
}
