/*
 * Passes the settings Boolean flow through only on the "huawei" channel; every other channel gets
 * true for each upstream emission.
 */
package com.hh.emo.spi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CanIrregularityFlow(
    private val source: Flow<Boolean>,
    private val impl: EmoAppInfoServiceImpl
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            // The channel is read on each emission, not when the flow is built.
            if (impl.channel != "huawei") {
                collector.emit(true)
            } else {
                collector.emit(it)
            }
        }
    }
}
