/*
 * Wraps a string flow so collectors see only the close-keyboard flag; filtering happens lazily, on
 * each collect, through CloseKeyboardFilter.
 */
package app.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CloseKeyboardFlow(private val stringFlow: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        stringFlow.collect(CloseKeyboardFilter(collector))
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun Flow<String>.asCloseKeyboardFlag(): Flow<String> {
    return CloseKeyboardFlow(this)
}
