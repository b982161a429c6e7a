// An R8-outlined sequence of a raw column: a Spacer of [height] dp, then the next child's modifier
// filling [fraction] of the width.
package bb

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object p_2 {
    fun g(spacerModifier: Modifier, height: Float, composer: Composer, changed: Int, modifier: Modifier, fraction: Float): Modifier {
        e.b_2.f(v.o1_2.j(spacerModifier, height), composer, changed)
        return v.o1_2.h(modifier, fraction)
    }
}
