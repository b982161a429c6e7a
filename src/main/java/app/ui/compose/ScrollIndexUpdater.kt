/*
 * Coroutine body run with one Int: create stores it as index, and invokeSuspend copies it into
 * indexState once, without suspending.
 */
package app.ui.compose

import g0.v0_2

class ScrollIndexUpdater(
    val indexState: v0_2<Int>,
    completion: qp.d_2<in ScrollIndexUpdater>?
) : sp.i_2(2, completion as qp.d_2<Any?>?), (Int, qp.d_2<Unit>) -> Any? {
    var index: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        c6.b_2.g(result)
        index.let {
            // Writes only on change: an index of 3 while selectedTabIndex gives 1 stores 3, but an
            // index of 1 leaves indexState untouched.
            if (it != selectedTabIndex(indexState))
                indexState.value = it
        }
        return Unit
    }

    override fun create(value: Any?, completion: qp.d_2<*>): qp.d_2<Unit> {
        val updater = ScrollIndexUpdater(indexState, completion as qp.d_2<ScrollIndexUpdater>)
        updater.index = (value as Number).toInt()
        return updater as qp.d_2<Unit>
    }

    override fun invoke(p1: Int, p2: qp.d_2<Unit>): Any? {
        val updater = create(p1, p2) as ScrollIndexUpdater
        updater.invokeSuspend(Unit)
        return Unit
    }
}
