// Stands in for the obfuscated kotlinx.coroutines DelayKt (zc.e_2: j = delay).
package zc

object e_2 {
    /** delay(timeMillis). */
    suspend fun j(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
