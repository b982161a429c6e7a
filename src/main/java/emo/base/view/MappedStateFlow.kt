/*
 * Flow adapter where each collect call starts a fresh upstream collection and emits exactly one
 * mapped value per upstream value, in order.
 */
package emo.base.view

import androidx.activity.a_2
import app.emo.compose.toEmoState
import b4.g1_2
import com.hh.emo.base.view.compose.EmoStateVo
import com.hh.emo.lib.res.main.StateDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedStateFlow(
    private val upstream: Flow<g1_2<StateDto>>,
) : Flow<g1_2<EmoStateVo>> {
    /**
     * Runs in the caller's coroutine with no buffering, so each upstream value waits until emit
     * returns.
     */
    override suspend fun collect(collector: FlowCollector<g1_2<EmoStateVo>>) {
        upstream.collect { resDto ->
            // Converts every StateDto item of the emitted page into an EmoStateVo
            collector.emit(a_2.N(resDto) { it.toEmoState() })
        }
    }
}
