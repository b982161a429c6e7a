package mapper

import app.chat.item.ChatItem
import chat.toChatItem
import com.xiaojinzi.module.base.service.IMMessageDto

/** The chat item of an IM message ([IMMessageDto.toChatItem]). */
fun toChatItem(message: IMMessageDto): ChatItem = message.toChatItem()
