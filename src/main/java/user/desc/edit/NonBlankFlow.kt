/*
 * Maps each String? from upstream to true when it is non-null and non-empty. Whitespace-only text
 * therefore yields true, because nothing is trimmed here.
 */
package user.desc.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonBlankFlow(val upstream: Flow<String?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NonBlankCollector(collector))
    }

    private class NonBlankCollector<T>(val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // For example, null and "" emit false, while " " emits true.
            val str = value as String?
            downstream.emit(
                !str.isNullOrEmpty()
            )
        }
    }

}
