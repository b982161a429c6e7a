package chat.domain

import app.chat.item.ChatItem
import chat.toChatItem
import com.hh.emo.lib.res.chat.EmoChatCustomMessageDto
import com.xiaojinzi.module.base.service.IMCustomMessageDto
import com.xiaojinzi.module.base.service.IMMessageDto
import kotlinx.coroutines.flow.FlowCollector
import parser.MessageContentParser
import usecase.PagingCarrier

// Helpers the chat use case's pieces call under their own names.

/** The carrier with its list replaced ([PagingCarrier.map]). */
fun <T, R> PagingCarrier<T>.mapList(transform: (List<T>) -> List<R>): PagingCarrier<R> = map(transform)

/** A message of the list as its chat item ([toChatItem]). */
fun Any?.onSuccess(): ChatItem = (this as IMMessageDto).toChatItem()

/** The app's payload of a custom message. */
fun IMCustomMessageDto.getContent(): String? = content

/** The app's custom message (a gift, a call signal ...) that [content] holds, or null ([MessageContentParser]). */
fun EmojiProvider.Companion.parseCustomMessage(content: String?): EmoChatCustomMessageDto? = MessageContentParser.parse(content)

/**
 * Passes on the new messages of the conversation with [conversationId]: those the other side sent
 * and those sent to them.
 */
class ConversationCollector(
    private val downstream: FlowCollector<Any>,
    private val conversationId: String,
) : FlowCollector<IMMessageDto> {
    override suspend fun emit(value: IMMessageDto) {
        val otherSide = if (value.isSelf) value.targetUserId else value.sender
        if (otherSide == conversationId) {
            downstream.emit(value)
        }
    }
}
