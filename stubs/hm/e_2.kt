// Stand-in for obfuscated kotlinx.coroutines timeout helpers that the app's files use.
package hm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

object e_2 {
    suspend fun <T> o(timeMillis: Long, block: suspend CoroutineScope.() -> T): T = withTimeout(timeMillis, block)
}
