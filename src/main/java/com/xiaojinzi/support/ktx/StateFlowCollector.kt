/*
 * Writes each emitted value into a StateHolder; with onlyIfUnset it writes the first value only if
 * the holder is not yet initialized and then cancels the scope, so collection stops after a single
 * value.
 */
package com.xiaojinzi.support.ktx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class StateFlowCollector<T>(
    private val onlyIfUnset: Boolean,
    private val target: StateHolder<T>,
    private val scope: CoroutineScope,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (onlyIfUnset) {
            if (!target.isInitialized) {
                target.value = value
            }
            scope.cancel()
        } else {
            target.value = value
        }
    }

}
