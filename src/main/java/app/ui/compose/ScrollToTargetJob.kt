/*
 * Coroutine body that moves parentScrollState toward targetValue by passing the difference to
 * t.r0_2.c. resumeLabel works as a two-step machine: label 0 makes the call and returns the
 * suspended marker if that call suspends, label 1 completes on resume, and any other label throws.
 */
package app.ui.compose

import s.z2_2
import s.f

class ScrollToTargetJob(
    val parentScrollState: z2_2,
    val targetValue: Float,
    completion: qp.d_2<in ScrollToTargetJob>?,
) : sp.i_2(2, completion as qp.d_2<Any?>?), (jq.d0_2, qp.d_2<Unit>) -> Any? {
    var resumeLabel: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        return when (resumeLabel) {
            0 -> {
                c6.b_2.g(result)
                val scrollState = parentScrollState
                val target = bq.b_2.d(targetValue)
                // Set before the call so that a resume after suspension lands in branch 1 instead
                // of repeating the call.
                resumeLabel = 1
                // Passes target minus the current f() as a float: a target of 60 with f() at 100
                // gives -40f, and equal values give 0f.
                if (t.r0_2.c(
                        scrollState,
                        (target - scrollState.f()).toFloat(),
                        this
                    ) == rp.a_2.COROUTINE_SUSPENDED
                ) {
                    rp.a_2.COROUTINE_SUSPENDED
                } else {
                    Unit
                }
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
        return ScrollToTargetJob(
            parentScrollState,
            targetValue,
            completion as qp.d_2<ScrollToTargetJob>
        ) as qp.d_2<Unit>
    }

    override fun invoke(p1: jq.d0_2, p2: qp.d_2<Unit>): Any? {
        return (create(p1, p2) as ScrollToTargetJob).invokeSuspend(Unit)
    }
}
