/*
 * Coroutine body that reads the index from selectedTabIndex(indexState) and hands it, with 0f and
 * itself as the continuation, to listState.d. resumeLabel drives a two-step state machine: label 0
 * makes the call, label 1 finishes after a resume, and any other label throws. create builds a
 * fresh copy with the same captured values for each invocation.
 */
package app.ui.compose

import fa.h_2
import g0.v0_2
import fa.d

class AnimateToIndexJob(
    val listState: h_2,
    val indexState: v0_2<Int>,
    completion: qp.d_2<in AnimateToIndexJob>?,
) : sp.i_2(2, completion as qp.d_2<Any?>?), (jq.d0_2, qp.d_2<Unit>) -> Any? {
    var resumeLabel: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        return when (resumeLabel) {
            0 -> {
                c6.b_2.g(result)
                val index = selectedTabIndex(indexState)
                // Set before the call so that if d suspends and later resumes this object,
                // invokeSuspend enters branch 1 instead of repeating the call.
                resumeLabel = 1
                if (listState.d(
                        index,
                        0f,
                        this
                    ) == rp.a_2.COROUTINE_SUSPENDED
                ) rp.a_2.COROUTINE_SUSPENDED else Unit
            }

            1 -> {
                c6.b_2.g(result)
                Unit
            }

            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine"
            )
        }
    }

    override fun create(value: Any?, completion: qp.d_2<*>): qp.d_2<Unit> {
        return AnimateToIndexJob(
            listState,
            indexState,
            completion as qp.d_2<AnimateToIndexJob>
        ) as qp.d_2<Unit>
    }

    override fun invoke(p1: jq.d0_2, p2: qp.d_2<Unit>): Any? {
        return (create(p1, p2) as AnimateToIndexJob).invokeSuspend(Unit)
    }
}
