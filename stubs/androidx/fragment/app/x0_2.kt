// Stands in for an obfuscated outline holder that R8 placed in androidx.fragment.app (x0_2: c = a remembered
// ConstraintLayoutScope, b = a Column's groups opened around its measure policy).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.fragment.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.constraintlayout.compose.ConstraintLayoutScope

object x0_2 {
    /** A new ConstraintLayoutScope, kept in the current slot. */
    fun c(composer: Composer): Any {
        val scope = ConstraintLayoutScope()
        composer.updateRememberedValue(scope)
        return scope
    }

    /** Opens the group [key1], takes the Column measure policy, opens the group [key2]. */
    fun b(composer: Composer, key1: Int, arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, c2: Composer, key2: Int): MeasurePolicy {
        composer.startReplaceableGroup(key1)
        val policy = v.q_2.a(arrangement, alignment, composer)
        c2.startReplaceableGroup(key2)
        return policy
    }
}
