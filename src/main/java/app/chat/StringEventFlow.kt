/*
 * Adapts a Flow<Any?> into a Flow<String> by routing each upstream value through a
 * StringEventFilter, which is built anew for every value.
 */
package app.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringEventFlow(private val stringFlow: Flow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        stringFlow.collect {
            StringEventFilter(collector).emit(it)
        }
    }
}

fun Flow<Any?>.asStringEventFlow(): Flow<String> {
    return StringEventFlow(this)
}
