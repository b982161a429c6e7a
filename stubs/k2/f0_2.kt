// Stands in for the obfuscated androidx.constraintlayout.compose VerticalAnchorable defaults (k2.f0_2.a_2.a = linkTo with defaults).
package k2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

object f0_2 {
    object a_2 {
        /** linkTo(anchor, margin dp, goneMargin dp); bit 2 of [mask] takes goneMargin 0, bit 1 margin 0. */
        @Suppress("UNUSED_PARAMETER")
        fun a(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, goneMargin: Float, mask: Int, unused: Any?) {
            anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp, if (mask and 4 != 0) 0.dp else goneMargin.dp)
        }
    }
}
