/*
 * One shared chat-list marker for a time break, holding nothing.
 */
package app.chat.item

/**
 * 聊天列表里不显示内容的一项 (时间分隔)
 */
class TimeDivider private constructor() : ChatItem {
    companion object {
        val instance = TimeDivider()
    }
}
