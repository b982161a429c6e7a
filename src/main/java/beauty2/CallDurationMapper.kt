/*
 * Computes the milliseconds elapsed from a start timestamp to the current system clock; a start
 * 1500 ms ago gives 1500.
 */
package beauty2

class CallDurationMapper {
    fun map(startTimeMs: Long): Long {
        return System.currentTimeMillis() - startTimeMs
    }
}
