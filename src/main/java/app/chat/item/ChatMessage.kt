package app.chat.item

/**
 * 聊天列表里的一条消息
 */
abstract class ChatMessage(
    open val sender: String,
    open val time: Long,
    open val isSelf: Boolean,
    open val isRead: Boolean,
    open val faceUrl: String?,
) : ChatItem
