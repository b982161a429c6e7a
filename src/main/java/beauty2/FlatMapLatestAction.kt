/*
 * Each call builds a fresh flow from block and passes everything it emits to the given collector,
 * suspending until that flow completes.
 */
package beauty2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * flatMapLatest 的转换方法：每次收到新列表时，转发一个新建的内部 Flow
 */
class FlatMapLatestAction<R>(
    val block: suspend FlowCollector<R>.() -> Unit
) {
    suspend operator fun invoke(
        collector: FlowCollector<R>,
        newList: List<*>
    ) {
        // 内部 Flow 不依赖列表内容
        collector.emitAll(flow(block))
    }
}
