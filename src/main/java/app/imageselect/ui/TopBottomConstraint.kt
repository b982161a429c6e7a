/*
 * A stateless singleton. Each call links g to c.e and f to c.d with equal 2.dp margins.
 */
package app.imageselect.ui

import androidx.compose.ui.unit.dp
import k2.d_2
import k2.*

// 两个锚点都以 2dp 的边距连到父布局
object TopBottomConstraint : (d_2) -> Unit {

	override fun invoke(constrainScope: d_2) {
		constrainScope.g.a(
			constrainScope.c.e,
			2.dp
		)
		constrainScope.f.a(
			constrainScope.c.d,
			2.dp
		)

	}
}
