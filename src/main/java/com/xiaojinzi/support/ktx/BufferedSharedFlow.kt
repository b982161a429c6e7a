/*
 * Wraps a MutableSharedFlow so values can be pushed from non-suspending code: add runs onEmit at
 * once and queues the value, and a coroutine in the given scope drains the queue in FIFO order,
 * emitting each value into the delegated flow and suspending while its buffer is full.
 */
package com.xiaojinzi.support.ktx

import java.util.concurrent.LinkedBlockingQueue
import jq.p0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible

class BufferedSharedFlow<T>(
    scope: CoroutineScope,
    val onEmit: (T) -> Unit,
    val flow: MutableSharedFlow<T>,
) : MutableSharedFlow<T> by flow, SendableFlow<T> {

    /**
     * Unbounded, so offer in add never rejects a value.
     */
    private val pending = LinkedBlockingQueue<T>()

    init {
        // 在后台不断取出排队的值并发射
        scope.launch(p0_2.b) {
            while (isActive) {
                // runInterruptible lets cancelling the scope interrupt the blocking take.
                emit(runInterruptible { pending.take() })
            }
        }
    }

    override fun add(value: T) {
        onEmit(value)
        pending.offer(value)
    }

}
