/*
 * Pins a wrap-width element to the parent's end with a 14 dp margin and stretches its height
 * between the parent's top and bottom, each inset by 12 dp.
 */
package videocall.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ConstrainBeautyMenuLayout : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.width = Dimension.wrapContent
        p1.height = Dimension.fillToConstraints
        p1.top.linkTo(p1.parent.top, 12.dp)
        p1.bottom.linkTo(p1.parent.bottom, 12.dp)
        p1.end.linkTo(p1.parent.end, 14.dp)
    }
}
