// Stands in for an obfuscated outline that R8 placed in androidx.recyclerview.widget (b_2: c = a Spacer
// of a width, then a wrap-content modifier).
package androidx.recyclerview.widget

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object b_2 {
    /** Spacer(spacerModifier.width([width] dp)), then [modifier].wrapContentSize([align]) as v.o1_2.t takes it. */
    fun c(spacerModifier: Modifier, width: Float, composer: Composer, changed: Int, modifier: Modifier, align: Alignment?, mask: Int): Modifier {
        e.b_2.f(v.o1_2.q(spacerModifier, width), composer, changed)
        return v.o1_2.t(modifier, align, mask)
    }
}
