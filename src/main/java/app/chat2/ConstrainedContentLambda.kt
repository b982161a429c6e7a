/*
 * Emits the user list through w.f_2.a, using a modifier built from constraints and
 * ConstraintLambda, and calls onClick if constraints.b differs after that call.
 */
package app.chat2

import g0.*
import r0.*
import k2.*

import com.hh.emo.lib.res.user.UserInfoResDto
import g0.g_2
import g0.j2_2

class ConstrainedContentLambda constructor(
    private val constraints: k2.n_2,
    private val onClick: Function0<Unit>,
    private val users: List<UserInfoResDto>,
    private val index: Int,
    private val selectedState: j2_2<Boolean>
) : Function2<g_2, Int, Unit> {
    override fun invoke(p1: g_2, p2: Int) {
        // Mask example: p2 = 2 gives (2 and 0xb) xor 2 = 0, so when p1.s() is true only p1.z()
        // runs; p2 = 3 gives 1, and the list is emitted.
        if ((p2 and 0xb xor 2) == 0 && p1.s()) {
            p1.z()
        } else {
            // b is read before j() and the list call so that the check below can tell whether it
            // changed during this pass.
            val layoutId = constraints.b
            constraints.j()
            val reference = constraints.i().a()
            w.f_2.a(
                constraints.g(
                    r0.h_2.a_2.b,
                    reference,
                    ConstraintLambda
                ),
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                UserListLambda(
                    users = users,
                    index = index,
                    selectedState = selectedState
                ),
                p1,
                0, 254
            )
            // 约束内容变化后回调
            if (constraints.b != layoutId) {
                // onClick fires at most once per invocation, and only after the list has been
                // emitted.
                onClick()
            }
        }
    }
}
