/*
 * One conversation's data: id, time, optional user fields, unread count and an optional last
 * message.
 */
package com.xiaojinzi.module.base.service

import androidx.annotation.Keep

@Keep
data class IMConversationDto(
    val conversationID: String,
    val time: Long,
    val userId: String?,
    val userIcon: String?,
    val name: String?,
    val unreadMessageCount: Int,
    val lastMessage: IMMessageDto? = null,
)
