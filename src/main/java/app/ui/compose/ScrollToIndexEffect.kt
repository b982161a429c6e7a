/*
 * Coroutine body that starts an AnimateToIndexJob for listState and indexState through jq.g_2.j
 * and returns Unit at once, without waiting for that job. Each create copies the three captured
 * values and ignores its value argument.
 */
package app.ui.compose

import fa.h_2
import g0.v0_2

class ScrollToIndexEffect(
    val scope: jq.d0_2,
    val listState: h_2,
    val indexState: v0_2<Int>,
    completion: qp.d_2<in ScrollToIndexEffect>?
) : sp.i_2(2, completion as qp.d_2<Any?>?), (jq.d0_2, qp.d_2<Unit>) -> Any? {

    override fun invokeSuspend(result: Any?): Any? {
        c6.b_2.g(result)
        // The job is started in the scope captured at construction, not in the scope passed to
        // invoke.
        jq.g_2.j(
            scope,
            null,
            0,
            AnimateToIndexJob(
                listState, indexState, null
            ),
            3
        )
        return Unit
    }

    override fun create(value: Any?, completion: qp.d_2<*>): qp.d_2<Unit> {
        return ScrollToIndexEffect(
            scope,
            listState,
            indexState,
            completion as qp.d_2<ScrollToIndexEffect>
        ) as qp.d_2<Unit>
    }

    override fun invoke(p1: jq.d0_2, p2: qp.d_2<Unit>): Any? {
        val effect = create(p1, p2) as ScrollToIndexEffect
        effect.invokeSuspend(Unit)
        return Unit
    }
}
