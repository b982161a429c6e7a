package app.emo.compose

import k2.*
import k2.a0_2
import k2.d_2
import k2.f0_2

/**
 * Holds no state, so one shared instance serves every caller.
 */
object ConstrainEdgesLambda : (d_2) -> Unit {
    override fun invoke(scope: d_2) {
        // Links one vertical and one horizontal anchor to the parent, default margins.
        f0_2.a_2.a(scope.d, scope.c.b, 0f, 0f, 6, null)
        a0_2.a_2.a(scope.e, scope.c.c, 0f, 0f, 6, null)
    }
}
