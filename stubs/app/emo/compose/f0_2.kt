// Stands in for an obfuscated R8 outline that R8 placed in app.emo.compose (f0_2.a): opens a Row's replaceable
// group, makes its measure policy and opens the layout's group, as a raw Row body does.
package app.emo.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object f0_2 {
    fun a(
        composer: Composer, key: Int, arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical,
        layoutComposer: Composer, layoutKey: Int,
    ): MeasurePolicy {
        composer.startReplaceableGroup(key)
        val policy = v.h1_2.a(arrangement, alignment, composer)
        layoutComposer.startReplaceableGroup(layoutKey)
        return policy
    }
}
