/*
 * Copies values from a flow into a StateHolder, either every value through StateFlowCollector or
 * only the first one, in both cases honouring onlyIfUnset.
 */
package com.xiaojinzi.support.ktx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun <T> CoroutineScope.collectToStateFlow(
    useFirst: Boolean,
    flow: Flow<T>,
    onlyIfUnset: Boolean,
    stateFlow: StateHolder<T>,
) {
    if (!useFirst) {
        flow.collect(
            StateFlowCollector(
                onlyIfUnset = onlyIfUnset,
                target = stateFlow,
                scope = this
            )
        )
    } else {
        // first suspends for one value and throws NoSuchElementException if the flow completes
        // without emitting.
        flow.first().let {
            if (onlyIfUnset) {
                if (!stateFlow.isInitialized) {
                    stateFlow.value = it
                }
            } else {
                stateFlow.value = it
            }
        }
        // Cancels the receiver scope after the single copy, which ends the coroutine that called
        // this.
        cancel()
    }
}
