// Stands in for an obfuscated outline of a Box's start (e0.n1_2: b = its groups opened around its measure policy).
package e0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object n1_2 {
    /** Opens the group [key1], takes the Box measure policy of [alignment], opens the group [key2]. */
    fun b(composer: Composer, key1: Int, alignment: Alignment, propagateMinConstraints: Boolean, c2: Composer, key2: Int): MeasurePolicy {
        composer.startReplaceableGroup(key1)
        val policy = v.i_2.d(alignment, propagateMinConstraints, composer)
        c2.startReplaceableGroup(key2)
        return policy
    }
}
