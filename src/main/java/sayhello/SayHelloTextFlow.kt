/*
 * Wraps an upstream flow of text lists so that each list reaches the collector holding only the
 * items whose state is "succeed". Filtering happens once per emission, so a list may arrive empty
 * but is never dropped.
 */
package sayhello

import com.hh.emo.lib.res.user.SayHelloTextDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SayHelloTextFlow(
    private val upstream: Flow<List<SayHelloTextDto>>,
) : Flow<List<SayHelloTextDto>> {
    override suspend fun collect(collector: FlowCollector<List<SayHelloTextDto>>) {
        upstream.collect(SucceedFilterCollector(collector))
    }

    private class SucceedFilterCollector(
        private val collector: FlowCollector<List<SayHelloTextDto>>,
    ) : FlowCollector<List<SayHelloTextDto>> {
        override suspend fun emit(value: List<SayHelloTextDto>) {
            collector.emit(value.filter { it.state == "succeed" })
        }
    }
}
