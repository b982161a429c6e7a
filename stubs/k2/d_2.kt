// Stands in for the obfuscated androidx.constraintlayout.compose.ConstrainScope (k2.d_2) and the members
// the raw constrain blocks use: c = parent, d = start, e = top, f = end, g = bottom, j/h = set width/height;
// on a reference b/c/d/e are its start, top, end and bottom anchors.
package k2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

typealias d_2 = ConstrainScope

val ConstrainScope.c: ConstrainedLayoutReference get() = parent
val ConstrainScope.d: VerticalAnchorable get() = start
val ConstrainScope.e: HorizontalAnchorable get() = top
val ConstrainScope.f: VerticalAnchorable get() = end
val ConstrainScope.g: HorizontalAnchorable get() = bottom

/** width = dimension. */
fun ConstrainScope.j(dimension: Dimension) {
    width = dimension
}

/** height = dimension. */
fun ConstrainScope.h(dimension: Dimension) {
    height = dimension
}

val ConstrainedLayoutReference.b: ConstraintLayoutBaseScope.VerticalAnchor get() = start
val ConstrainedLayoutReference.c: ConstraintLayoutBaseScope.HorizontalAnchor get() = top
val ConstrainedLayoutReference.d: ConstraintLayoutBaseScope.VerticalAnchor get() = end
val ConstrainedLayoutReference.e: ConstraintLayoutBaseScope.HorizontalAnchor get() = bottom
