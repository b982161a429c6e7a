// Stands in for an obfuscated R8 outline (androidx.fragment.app.x0_2: b = the start of a Column).
package androidx.fragment.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object x0_2 {
    /** Opens the Column's group ([columnKey]), makes its measure policy and opens its layout group ([layoutKey]). */
    fun b(
        composer: Composer, columnKey: Int, arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal,
        policyComposer: Composer, layoutKey: Int,
    ): MeasurePolicy {
        composer.startReplaceableGroup(columnKey)
        val policy = v.q_2.a(arrangement, alignment, policyComposer)
        composer.startReplaceableGroup(layoutKey)
        return policy
    }
}
