/*
 * Forwards only strings equal to the close-keyboard flag to the wrapped collector; every other
 * string is dropped without emitting.
 */
package app.chat

import kotlinx.coroutines.flow.FlowCollector

@Suppress("NAME_SHADOWING")
class CloseKeyboardFilter<T>(private val collector: FlowCollector<T>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val value = value
        if (value == "EmoChatCloseKeyboardEventFlag") {
            collector.emit(value as T)
        } else {
            return //Discard message
        }
    }
}
