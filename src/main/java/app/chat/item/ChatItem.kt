package app.chat.item

/**
 * 聊天列表的一项: 一条消息, 或者时间分隔
 */
interface ChatItem
