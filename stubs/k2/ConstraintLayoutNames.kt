// Obfuscated names of constraintlayout-compose (androidx.constraintlayout.compose) that the raw
// decompiled layouts use, mapped onto the library's public API. A raw file reaches the members
// (`scope.g(...)`, `this.d`, `ref.c` ...) through `import k2.*`.
package k2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/** ConstrainScope (the block of constrainAs). */
typealias d_2 = ConstrainScope

/** ConstrainedLayoutReference. */
typealias e_2 = ConstrainedLayoutReference

/** ConstrainScope: parent, start, top, end. */
val ConstrainScope.c: ConstrainedLayoutReference get() = parent
val ConstrainScope.d: VerticalAnchorable get() = start
val ConstrainScope.e: HorizontalAnchorable get() = top
val ConstrainScope.f: VerticalAnchorable get() = end

/** ConstrainScope: bottom. */
val ConstrainScope.g: HorizontalAnchorable get() = bottom

/** ConstrainScope: width and height setters. */
fun ConstrainScope.j(dimension: Dimension) {
    width = dimension
}

fun ConstrainScope.h(dimension: Dimension) {
    height = dimension
}

/** ConstrainedLayoutReference: start, top, end, bottom anchors. */
val ConstrainedLayoutReference.b: ConstraintLayoutBaseScope.VerticalAnchor get() = start
val ConstrainedLayoutReference.c: ConstraintLayoutBaseScope.HorizontalAnchor get() = top
val ConstrainedLayoutReference.d: ConstraintLayoutBaseScope.VerticalAnchor get() = end
val ConstrainedLayoutReference.e: ConstraintLayoutBaseScope.HorizontalAnchor get() = bottom

/** VerticalAnchorable.linkTo (margins in dp; bit 4 of the mask: no gone margin). */
object f0_2 {
    object a_2 {
        fun a(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, goneMargin: Float, mask: Int, unused: Any?) {
            anchorable.linkTo(anchor, margin.dp, if (mask and 4 != 0) 0.dp else goneMargin.dp)
        }
    }
}

/** HorizontalAnchorable.linkTo (margins in dp; bit 4 of the mask: no gone margin). */
object a0_2 {
    object a_2 {
        fun a(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, goneMargin: Float, mask: Int, unused: Any?) {
            anchorable.linkTo(anchor, margin.dp, if (mask and 4 != 0) 0.dp else goneMargin.dp)
        }
    }
}

/** A dimension as the constrain block takes it. */
fun z_2(dimension: Dimension): Dimension = dimension

/** Dimension's companion: b = fillToConstraints. */
object x_2 {
    val b: Dimension get() = Dimension.fillToConstraints
}

/** Dimension's companion as the beauty menu's width takes it: b = matchParent. */
object s_2 {
    val b: Dimension get() = Dimension.matchParent
}
