// Stands in for an obfuscated R8 outline that R8 placed in e0 (n1_2.b): opens a Box's replaceable group, makes its
// measure policy and opens the layout's group, as a raw Box body does.
package e0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object n1_2 {
    fun b(
        composer: Composer, key: Int, alignment: Alignment, propagateMinConstraints: Boolean,
        layoutComposer: Composer, layoutKey: Int,
    ): MeasurePolicy {
        composer.startReplaceableGroup(key)
        val policy = v.i_2.d(alignment, propagateMinConstraints, composer)
        layoutComposer.startReplaceableGroup(layoutKey)
        return policy
    }
}
