/*
 * Turns each collected page into a page of ChatItem models before passing it on.
 */
package chat.domain

import app.chat.item.ChatItem
import kotlinx.coroutines.flow.FlowCollector
import usecase.PagingCarrier

/**
 * Maps each page's messages to [ChatItem] models.
 */
class ChatListFlowCollector(
    val downstream: FlowCollector<PagingCarrier<ChatItem>>,
) : FlowCollector<PagingCarrier<*>> {
    override suspend fun emit(value: PagingCarrier<*>) {
        // Each message goes through onSuccess in its original order, and the rebuilt carrier is
        // emitted as one value.
        downstream.emit(value.map { messages ->
            messages.map { message -> message.onSuccess() }
        })
    }
}
