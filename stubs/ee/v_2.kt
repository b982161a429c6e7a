// Stands in for the obfuscated default results of NestedScrollConnection's flings (ee.v_2): a =
// onPostFling's, b = onPreFling's, both a zero velocity (boxed h2.m_2).
package ee

object v_2 {
    fun a(): Any = h2.m_2(0L)

    fun b(): Any = h2.m_2(0L)
}
