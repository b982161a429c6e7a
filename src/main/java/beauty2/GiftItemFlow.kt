/*
 * Narrows an untyped flow to gift items: each upstream GiftItemResDto is passed on, and any other
 * value, including null, is dropped.
 */
package beauty2

import com.hh.emo.lib.res.main.GiftItemResDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GiftItemFlow(private val upstream: Flow<Any?>) : Flow<GiftItemResDto> {
    override suspend fun collect(collector: FlowCollector<GiftItemResDto>) {
        upstream.collect { value ->
            if (value is GiftItemResDto) {
                collector.emit(value)
            }
        }
    }
}
