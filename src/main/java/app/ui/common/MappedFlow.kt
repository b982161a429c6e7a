/*
 * Turns a flow of g1_2 pages of StateDto into a flow of g1_2 pages of EmoStateVo, doing no work
 * until collected.
 */
package app.ui.common

import b4.g1_2
import com.hh.emo.base.view.compose.EmoStateVo
import com.hh.emo.lib.res.main.StateDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(val upstream: Flow<g1_2<StateDto>>) : Flow<g1_2<EmoStateVo>> {

    override suspend fun collect(collector: FlowCollector<g1_2<EmoStateVo>>) {
        upstream.collect(MappedCollector(collector))
    }

    // Re-emits every upstream page with its states mapped to view objects
    class MappedCollector(val downstream: FlowCollector<g1_2<EmoStateVo>>) : FlowCollector<g1_2<StateDto>> {

        override suspend fun emit(value: g1_2<StateDto>) {
            // Each page goes to androidx.activity.a_2.N together with a fresh mapper from
            // dataListMapper, and its result is sent downstream.
            downstream.emit(androidx.activity.a_2.N(value, dataListMapper()))
        }
    }
}
