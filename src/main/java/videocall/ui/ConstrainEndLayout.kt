/*
 * Anchors a wrap-width element to the parent's start edge and stretches its height over the whole
 * parent, with no margins on any side.
 */
package videocall.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ConstrainEndLayout : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top)
        p1.bottom.linkTo(p1.parent.bottom)
        p1.start.linkTo(p1.parent.start)
        p1.width = Dimension.wrapContent
        p1.height = Dimension.fillToConstraints
    }
}
