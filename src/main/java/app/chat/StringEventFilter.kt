/*
 * Narrows untyped events to String before handing them to the wrapped collector; null also fails
 * the as? String check.
 */
package app.chat

import kotlinx.coroutines.flow.FlowCollector

@Suppress("NAME_SHADOWING")
class StringEventFilter<T>(private val collector:FlowCollector<T>):FlowCollector<Any?>{
    override suspend fun emit(value: Any?){
    val value = value
        // Values that are not strings are dropped
        val value2 = value as? String ?: return
        collector.emit(value2 as T)
    }
}
