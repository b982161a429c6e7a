// Stand-in for the obfuscated await of a started download.
package pq

import kotlinx.coroutines.Deferred

object a_2 {
    suspend fun <T> a(task: Deferred<T>): T = task.await()
}
