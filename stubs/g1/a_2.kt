// Stands in for the obfuscated androidx.compose.ui.input.nestedscroll.NestedScrollConnection (g1.a_2)
// as the compiled code overrides it, offsets and velocities packed in Longs: a = onPostFling,
// b = onPreScroll, c = onPreFling, d = onPostScroll.
package g1

interface a_2 {
    suspend fun a(consumed: Long, available: Long): h2.m_2

    fun b(available: Long, source: Int): Long

    suspend fun c(available: Long): h2.m_2

    fun d(consumed: Long, available: Long, source: Int): Long
}
