// Obfuscated names of constraintlayout-compose (androidx.constraintlayout.compose) that the raw
// decompiled layouts use, mapped onto the library's public API. A raw file reaches the members
// (`scope.g(...)`, `this.d`, `ref.c` ...) through `import k2.*`.
package k2

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.LayoutReference
import androidx.constraintlayout.compose.VerticalAnchorable

/** ConstraintLayoutScope. */
typealias n_2 = ConstraintLayoutScope


/** ConstrainScope (the block of constrainAs). */
typealias d_2 = ConstrainScope

/** ConstrainedLayoutReference. */
typealias e_2 = ConstrainedLayoutReference

/** helpersHashCode: changes when helpers (barriers, guidelines) are made. */
val ConstraintLayoutScope.b: Int get() = HelpersHashCode.of(this)

/** reset(). */
fun ConstraintLayoutScope.j() = reset()

/** createRefs(). */
fun ConstraintLayoutScope.i(): ConstraintLayoutScope.ConstrainedLayoutReferences = createRefs()

/** createBottomBarrier(refs, margin dp). */
fun ConstraintLayoutScope.a(refs: Array<out LayoutReference>, margin: Float): ConstraintLayoutBaseScope.HorizontalAnchor =
    createBottomBarrier(*refs, margin = margin.dp)

/** modifier.constrainAs(ref, block). */
fun ConstraintLayoutScope.g(modifier: Modifier, ref: ConstrainedLayoutReference, block: ConstrainScope.() -> Unit): Modifier =
    with(this) { modifier.constrainAs(ref, block) }

/** The references of createRefs(), one a name, in order. */
fun ConstraintLayoutScope.ConstrainedLayoutReferences.a() = component1()
fun ConstraintLayoutScope.ConstrainedLayoutReferences.d() = component2()
fun ConstraintLayoutScope.ConstrainedLayoutReferences.e() = component3()
fun ConstraintLayoutScope.ConstrainedLayoutReferences.f() = component4()
fun ConstraintLayoutScope.ConstrainedLayoutReferences.g() = component5()
fun ConstraintLayoutScope.ConstrainedLayoutReferences.h() = component6()
fun ConstraintLayoutScope.ConstrainedLayoutReferences.i() = component7()

/** ConstrainScope: parent, start, top, end, bottom. */
/** ConstrainScope: parent, start, top, end. */
val ConstrainScope.c: ConstrainedLayoutReference get() = parent
val ConstrainScope.d: VerticalAnchorable get() = start
val ConstrainScope.e: HorizontalAnchorable get() = top
val ConstrainScope.f: VerticalAnchorable get() = end
val ConstrainScope.g: HorizontalAnchorable get() = bottom

/** linkTo(anchor, margin). */
fun VerticalAnchorable.a(anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: androidx.compose.ui.unit.Dp) = linkTo(anchor, margin)
fun HorizontalAnchorable.a(anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: androidx.compose.ui.unit.Dp) = linkTo(anchor, margin)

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

/** Dimension.percent. */
fun u_2(percent: Float): Dimension = Dimension.percent(percent)

/** Dimension.ratio ("w:h"). */
fun v_2(ratio: String): Dimension = Dimension.ratio(ratio)

/** Dimension's companion: b = fillToConstraints. */
object x_2 {
    val b: Dimension get() = Dimension.fillToConstraints
}

/** Dimension's companion as the beauty menu's width takes it: b = matchParent. */
object s_2 {
    val b: Dimension get() = Dimension.matchParent
}

/** linkTo(anchor, margin dp, goneMargin dp). */
fun VerticalAnchorable.a(anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, goneMargin: Float) =
    linkTo(anchor, margin.dp, goneMargin.dp)

/** centerVerticallyTo(other): top and bottom linked to the other's. */
fun ConstrainScope.b(other: ConstrainedLayoutReference) = centerVerticallyTo(other)

/** The references of createRefs() from the eighth on: j, k = 8, 9; b, c = 10, 11. */
fun ConstraintLayoutScope.ConstrainedLayoutReferences.j() = component8()
fun ConstraintLayoutScope.ConstrainedLayoutReferences.k() = component9()
fun ConstraintLayoutScope.ConstrainedLayoutReferences.b() = component10()
fun ConstraintLayoutScope.ConstrainedLayoutReferences.c() = component11()

/** createRef(). */
fun ConstraintLayoutScope.h(): ConstrainedLayoutReference = createRef()
/** Dimension's companion as the raw recharge tile's width takes it: b = fillToConstraints. */
object t_2 {
    val b: Dimension get() = Dimension.fillToConstraints
}
/** Dimension.value of a size in dp. */
fun w_2(dp: Float): Dimension = Dimension.value(dp.dp)

/** g_2.b_2: a vertical anchor (a barrier or a reference's side) handed to a constrain block. */
class g_2 {
    class b_2(val anchor: ConstraintLayoutBaseScope.VerticalAnchor)
}

/** VerticalAnchorable.linkTo for a [g_2.b_2] anchor. */
fun f0_2.a_2.a(anchorable: VerticalAnchorable, anchor: g_2.b_2, margin: Float, goneMargin: Float, mask: Int, unused: Any?) =
    a(anchorable, anchor.anchor, margin, goneMargin, mask, unused)
