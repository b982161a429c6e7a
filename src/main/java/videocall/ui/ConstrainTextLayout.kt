/*
 * Fixes a 20 by 20 dp element in the parent's top-start corner, inset 16 dp from both the top edge
 * and the start edge.
 */
package videocall.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ConstrainTextLayout : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top, 16.dp)
        p1.start.linkTo(p1.parent.start, 16.dp)
        p1.width = Dimension.value(20.dp)
        p1.height = Dimension.value(20.dp)
    }
}
