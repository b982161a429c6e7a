/*
 * Builds a copy of the current messages with the new one first, emits it to messages, and then
 * emits Unit on messageUpdates, in that order.
 */
package beauty2

import com.hh.emo.lib.res.chat.VideoCallMessageDto

/**
 * 消息添加方法 (将消息添加进 messages)
 */
class PrependMessageAction(
    val useCase: VideoCallUseCaseImpl
) {
    suspend operator fun invoke(message: VideoCallMessageDto) {
        val updatedList = useCase.messages.value.toMutableList().apply {
            add(0, message) // 新消息插入到顶部
        }
        useCase.messages.emit(updatedList)
        // 通知消息列表已更新
        useCase.messageUpdates.emit(Unit)
    }
}
