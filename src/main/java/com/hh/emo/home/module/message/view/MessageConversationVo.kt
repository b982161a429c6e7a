/*
 * Row data for one message conversation, where only the conversation ID, time and unread count are
 * non-null.
 */
package com.hh.emo.home.module.message.view

import androidx.annotation.Keep

@Keep
data class MessageConversationVo(

    val conversationID: String,

    val time: Long,

    /**
     * 会话对方的用户 ID
     */
    val userId: String?,

    /**
     * 会话头像
     */
    val userIcon: String?,

    /**
     * 会话昵称
     */
    val name: String?,

    /**
     * 未读消息数量
     */
    val unreadMessageCount: Int,

    /**
     * 最后的消息
     */
    val lastMessage: String?
)
