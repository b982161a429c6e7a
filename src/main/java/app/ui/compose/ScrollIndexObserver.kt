/*
 * Coroutine body that builds a flow from ListStateProvider(listState) and pairs it through mq.p0_2
 * with a ScrollIndexUpdater for indexState. It passes the result to c0.c1_2.N with the receiver
 * scope. create stores the invoke argument as receiverScope, and invokeSuspend then runs once
 * without suspending.
 */
package app.ui.compose

import fa.h_2
import g0.v0_2

class ScrollIndexObserver(
    val listState: h_2,
    val indexState: v0_2<Int>,
    completion: qp.d_2<in ScrollIndexObserver>?
) : sp.i_2(2, completion as qp.d_2<Any?>?), (jq.d0_2, qp.d_2<Unit>) -> Any? {
    var receiverScope: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        c6.b_2.g(result)
        // receiverScope is set only in create; an instance run without create would cast null to a
        // non-null type and throw.
        val scope = receiverScope as jq.d0_2
        // Observe the list position and push changes into the index state
        val flow = r6.b_2.U(
            ListStateProvider(listState)
        )
        val updater = ScrollIndexUpdater(indexState, null)
        c0.c1_2.N(
            mq.p0_2(flow, updater),
            scope
        )
        return Unit
    }

    override fun create(value: Any?, completion: qp.d_2<*>): qp.d_2<Unit> {
        val observer = ScrollIndexObserver(
            listState,
            indexState,
            completion as qp.d_2<ScrollIndexObserver>
        )
        observer.receiverScope = value
        return observer as qp.d_2<Unit>
    }

    override fun invoke(p1: jq.d0_2, p2: qp.d_2<Unit>): Any? {
        val observer = create(p1, p2) as ScrollIndexObserver
        observer.invokeSuspend(Unit)
        return Unit
    }
}
