// Stands in for an obfuscated outline (bb.p_2: g = a Spacer of a height, then a full-width modifier).
package bb

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object p_2 {
    /** Spacer(spacerModifier.height([height] dp)), then [modifier].fillMaxWidth([fraction]). */
    fun g(spacerModifier: Modifier, height: Float, composer: Composer, changed: Int, modifier: Modifier, fraction: Float): Modifier {
        e.b_2.f(v.o1_2.j(spacerModifier, height), composer, changed)
        return modifier.fillMaxWidth(fraction)
    }
}
