/*
 * Implements g1.a_2 for a parent scroll state. Only b, which its log labels onPreScroll, does any
 * work: it computes a new position for parentScrollState and starts a ScrollToTargetJob in scope
 * to reach it. The other three overrides, logged as onPostFling, onPreFling and onPostScroll, only
 * print and return fixed values from ee.v_2 or v0.c_2.
 */
package app.ui.compose

import s.e
import s.f
import s.z2_2

class ParentScrollConnection(
    val parentScrollState: z2_2,
    val scope: jq.d0_2,
) : g1.a_2 {
    override suspend fun a(
        consumed: Long,
        available: Long,
    ): h2.m_2 {
        println("nestedScroll onPostFling consumed = ${h2.m_2.f(consumed)}, available = ${h2.m_2.f(available)}")
        return ee.v_2.a() as h2.m_2
    }

    override fun b(
        available: Long,
        source: Int
    ): Long {
        // Only upward scrolls without horizontal movement are taken by the parent
        if (v0.c_2.e(available) > 0f || v0.c_2.d(available) != 0f) {
            // This early exit returns without starting any job, for example whenever e(available)
            // is 5f.
            return v0.c_2.c
        }
        println("nestedScroll onPreScroll parentScrollState.maxValue = ${parentScrollState.e()}, parentScrollState.value = ${parentScrollState.f()}")
        println("nestedScroll onPreScroll available = ${v0.c_2.j(available)}, source = ${g1.f_2.a(source)}")
        // Combines the current value f() minus e(available) with 0f and maxValue e(), as the log
        // labels them, through c0.c1_2.h.
        val targetValue = c0.c1_2.h(
            parentScrollState.f() - v0.c_2.e(available),
            0f,
            parentScrollState.e().toFloat(),
        )
        // diff is how far targetValue lies below the current value: a value of 100 with a
        // targetValue of 60 gives 40.
        val diff = parentScrollState.f() - targetValue
        println("nestedScroll onPreScroll targetValue = $targetValue, diff = $diff")
        // b is not a suspend function, so the scroll is handed to jq.g_2.j as a separate job
        // instead of being awaited here.
        jq.g_2.j(scope, null, 0, ScrollToTargetJob(parentScrollState, targetValue, null), 3)
        return f1.c_2.e(v0.c_2.d(available), diff)
    }

    override suspend fun c(
        available: Long,
    ): h2.m_2 {
        println("nestedScroll onPreFling available = ${h2.m_2.f(available)}")
        return ee.v_2.b() as h2.m_2
    }

    override fun d(
        consumed: Long,
        available: Long,
        source: Int
    ): Long {
        println("nestedScroll onPostScroll consumed = ${v0.c_2.j(consumed)}, available = ${v0.c_2.j(available)}, source = ${g1.f_2.a(source)}")
        // Returns v0.c_2.c after logging, whatever was consumed.
        return v0.c_2.c
    }
}
