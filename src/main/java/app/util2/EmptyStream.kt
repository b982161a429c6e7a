/*
 * Holds a stream stub and unrelated static helpers. EmptyStream keeps no state and gives fixed
 * answers on every call: f returns true, c returns 0, b does nothing, and a sets the buffer's b
 * field and returns -4.
 */
package app.util2

import androidx.appcompat.widget.i_2
import com.xiaojinzi.component.impl.service.ServiceManager
import develop.datetime.DateTimeService
import lb.a0_2
import na.g_2
import oq.w_2

class EmptyStream : a0_2 {

    override fun f(): Boolean = true
    override fun c(positionUs: Long): Int = 0

    override fun b() { }

    override fun a(
        formatHolder: i_2,
        buffer: g_2,
        readFlags: Int,
    ): Int {
        // 标记为流结束
        buffer.b = 4
        return -4
    }

    companion object {

        @JvmField
        val REMOVED_TASK = w_2("REMOVED_TASK")

        @JvmField
        val CLOSED_EMPTY = w_2("CLOSED_EMPTY")

        @JvmStatic
        fun unexpectedIllegalAccess(e: IllegalAccessException): RuntimeException {
            // Throws a RuntimeException with e as its cause.
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.9.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }

        /**
         * 毫秒转纳秒, 溢出时取最大值
         */
        @JvmStatic
        fun delayToNanos(timeMillis: Long): Long = when {
            // 1500 ms gives 1500000000 ns. Zero or negative delays give 0. Above 9223372036854 ms
            // the product would pass Long.MAX_VALUE, so from that value on the maximum is
            // returned.
            timeMillis <= 0L -> 0L
            timeMillis >= 9223372036854L -> Long.MAX_VALUE
            else -> 1000000L * timeMillis
        }

        @JvmStatic
        fun dateTimeService(): DateTimeService = ServiceManager.requiredGet(DateTimeService::class.java)

        @JvmStatic
        fun checkBufferSize(bufferSize: Int): Int {
            // Zero or negative sizes throw, and any positive size is returned unchanged.
            if (bufferSize <= 0) {
                throw IllegalArgumentException("bufferSize > 0 required but it was $bufferSize")
            }
            return bufferSize
        }
    }
}
