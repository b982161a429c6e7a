/*
 * Waits until the beauty level flow yields a value of 10 or more, then calls hangup(false, true)
 * and suspends until the job it returns completes. The private flow forwards only qualifying
 * values, and first() stops collection after the first one.
 */
package beauty2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * 等到数值不小于 10 时调用 [VideoCallUseCaseImpl.hangup] 并等待其完成
 */
internal class CountAtLeastTenJob(private val useCase: VideoCallUseCaseImpl) {

    suspend fun start() {
        // If the source completes before any value reaches 10, first() throws
        // NoSuchElementException and hangup is never called.
        IntCountFlow(useCase.beautyLevelFlow).first()
        useCase.hangup(false, true).join()
    }

    private class IntCountFlow(private val source: Flow<Int>) : Flow<Int> {

        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect(IntAtLeastTenCollector(collector))
        }

        private class IntAtLeastTenCollector(private val downstream: FlowCollector<Int>) :
            FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                if (value >= 10) {
                    downstream.emit(value)
                }
            }

        }

    }

}
