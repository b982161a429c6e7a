/*
 * Maps each upstream nickname to whether it is non-null and non-empty, and collects upstream only
 * when this flow is collected. A blank "  " still counts as valid.
 */
package nicknameedit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NicknameValidFlow(
    private val upstream: Flow<String?>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NicknameValidFlowCollector(collector))
    }

    class NicknameValidFlowCollector(
        private val downstream: FlowCollector<Boolean>,
    ) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            val isValid = value.isNullOrEmpty().not()
            downstream.emit(isValid)
        }
    }

}
