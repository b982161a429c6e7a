// An R8-outlined sequence of a raw column (placed in app.chat): a Spacer of [height] dp, then the
// next child's modifier filling [fraction] of the width.
package app.chat

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object q0_2 {
    fun b(spacerModifier: Modifier, height: Float, composer: Composer, changed: Int, modifier: Modifier, fraction: Float): Modifier =
        bb.p_2.g(spacerModifier, height, composer, changed, modifier, fraction)
}
