// Stands in for an obfuscated R8 outline that R8 placed in androidx.fragment.app (x0_2.b): opens a Column's
// replaceable group, makes its measure policy and opens the layout's group, as a raw Column body does.
package androidx.fragment.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object x0_2 {
    fun b(
        composer: Composer, key: Int, arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal,
        layoutComposer: Composer, layoutKey: Int,
    ): MeasurePolicy {
        composer.startReplaceableGroup(key)
        val policy = v.q_2.a(arrangement, alignment, composer)
        layoutComposer.startReplaceableGroup(layoutKey)
        return policy
    }
}
