// Stands in for the obfuscated androidx.constraintlayout.compose.ConstraintLayoutScope (k2.n_2) and the
// members the raw ConstraintLayout content calls on it (b = helpersHashCode, j = reset, i = createRefs,
// g = constrainAs) and on its references (a, d = the first and second of createRefs).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package k2

import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

typealias n_2 = ConstraintLayoutScope

/** helpersHashCode: the hash of the helpers (chains, barriers, guidelines) the content made. */
val ConstraintLayoutScope.b: Int get() = helpersHashCode

/** reset(): the scope forgets the references and helpers of the last pass. */
fun ConstraintLayoutScope.j() = reset()

/** createRefs(). */
fun ConstraintLayoutScope.i(): ConstraintLayoutScope.ConstrainedLayoutReferences = createRefs()

/** modifier.constrainAs(ref, constrainBlock). */
fun ConstraintLayoutScope.g(modifier: Modifier, ref: ConstrainedLayoutReference, constrainBlock: (ConstrainScope) -> Unit): Modifier =
    with(this) { modifier.constrainAs(ref, constrainBlock) }

/** The first reference of createRefs(). */
fun ConstraintLayoutScope.ConstrainedLayoutReferences.a(): ConstrainedLayoutReference = component1()

/** The second reference of createRefs(). */
fun ConstraintLayoutScope.ConstrainedLayoutReferences.d(): ConstrainedLayoutReference = component2()
