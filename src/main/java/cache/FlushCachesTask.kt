/*
 * Flushes a pending batch only when pendingId is positive: the optional callback runs first, then
 * the store is drained for that id, and pendingId is reset to -1.
 */
package cache

import java.util.concurrent.CountDownLatch

class FlushCachesTask(private val latch: CountDownLatch, private val cache: CacheRegistry, private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        if (cache.pendingId > 0) {
            callback?.invoke()
            cache.store().drain(cache.pendingId)
            // Marks the pending batch as handled
            cache.pendingId = -1
        }
        // Reached whether or not a batch was pending, so a thread waiting on the latch is released
        // in both cases.
        latch.countDown()
    }
}
