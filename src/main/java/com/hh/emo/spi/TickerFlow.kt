/*
 * Turns each tick of the source flow into a Boolean by calling i0_2.a() at that moment and
 * emitting the result.
 */
package com.hh.emo.spi

import com.xiaojinzi.support.ktx.i0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TickerFlow(
    private val source: Flow<Unit>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            collector.emit(i0_2.a())
        }
    }
}
