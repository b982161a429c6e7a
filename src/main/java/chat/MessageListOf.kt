/*
 * Keeps a room's messages in a MutableStateFlow and exposes them as a Flow, so each change reaches
 * every collector as a whole new list.
 */
package chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 房间内消息的列表：最新的在前，收集者拿到每次变化后的整个列表。
 */
class MessageList<T>(val scope: CoroutineScope) : Flow<List<T>> {
    private val state = MutableStateFlow<List<T>>(emptyList())

    val value: List<T> get() = state.value

    /** Puts [item] first (the newest). */
    fun add(item: T) {
        // The new item goes in front; for example, add(c) on [b, a] gives [c, b, a].
        state.value = listOf(item) + state.value
    }

    /** Replaces the whole list. */
    suspend fun emit(list: List<T>) {
        // A list equal to the current one is not sent again, since StateFlow skips equal values.
        state.emit(list)
    }

    override suspend fun collect(collector: FlowCollector<List<T>>) = state.collect(collector)
}

fun <T> messageListOf(scope: CoroutineScope): MessageList<T> = MessageList(scope)
