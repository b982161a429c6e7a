package chat.domain

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits each upstream user id, which must not be null.
 */
class TargetUserIdFlowCollector(
    val downstream: FlowCollector<String>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Throws ClassCastException for non-String values and NullPointerException for null.
        downstream.emit((value as String?)!!)
    }
}
