/*
 * Emits true, waits fifteen seconds, then emits false, and cancellation during the wait skips
 * false.
 */
package beauty2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ShowMessageViewLambda {

    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(true)
        delay(15000)
        collector.emit(false)
    }

}
