// Stand-in for obfuscated kotlinx.coroutines names that the app's files use.
package jq

typealias k1_2 = kotlinx.coroutines.Job

object p0_2 {
    val b: kotlinx.coroutines.CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.IO
}
typealias c2_2 = kotlinx.coroutines.Job
