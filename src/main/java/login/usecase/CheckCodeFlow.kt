/*
 * Maps each upstream VerifyMode to one Boolean, true only for CHECK_CODE, and runs the upstream
 * again for every collector.
 */
package login.usecase

import feedback.VerifyMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class CheckCodeFlow(private val upstream: Flow<VerifyMode>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { e ->
            val isCheckCode = e == VerifyMode.CHECK_CODE
            collector.emit(isCheckCode)
        }
    }

}
