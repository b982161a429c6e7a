package app.emo.compose

import k2.d_2
import k2.e_2
import k2.f0_2
import k2.x_2
import k2.z_2
import k2.*

class ConstrainChainLambda(private val ref: e_2) : (d_2) -> Unit {
    override fun invoke(scope: d_2) {
        // Vertical anchor with a margin of 4; gone margin left at its default.
        f0_2.a_2.a(scope.d, ref.d, 4f, 0f, 4, null)
        scope.centerVerticallyTo(ref)
        // x_2.b is passed twice, once wrapped in z_2 and once as is.
        x_2.b.apply {
            ConstraintSizing.applyDimension(scope, z_2(this), this)
        }
    }
}
