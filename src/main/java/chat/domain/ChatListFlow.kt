/*
 * Wraps an untyped paging flow so that each page reaches the collector as a page of ChatItem
 * models.
 */
package chat.domain

import app.chat.item.ChatItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import usecase.PagingCarrier

class ChatListFlow(
    val upstream: Flow<PagingCarrier<*>>,
) : Flow<PagingCarrier<ChatItem>> {
    /**
     * Every collection builds a fresh ChatListFlowCollector around the given collector.
     */
    override suspend fun collect(collector: FlowCollector<PagingCarrier<ChatItem>>) {
        upstream.collect(ChatListFlowCollector(collector))
    }
}
