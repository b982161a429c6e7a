/*
 * A stateless singleton, so one instance can serve every constrain call. Each call makes exactly
 * two a calls on the scope.
 */
package app.imageselect.ui

import androidx.compose.ui.unit.dp
import k2.d_2
import k2.*

// 两个锚点分别以 4dp 和 6dp 的边距连到父布局
object EdgeConstraint : (d_2) -> Unit {

	override fun invoke(constrainScope: d_2) {
		constrainScope.e.a(
			constrainScope.c.c,
			4.dp,
		)
		constrainScope.d.a(
			constrainScope.c.b,
			6.dp,
		)
	}
}
