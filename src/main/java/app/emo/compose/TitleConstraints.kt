/*
 * A constraint block that pins an element directly under the given horizontal anchor with no gap.
 * It spans the parent's full width and takes its height from its content.
 */
package app.emo.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class TitleConstraints(
    // 锚点
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        c.top.linkTo(anchor, 0.dp)
        c.start.linkTo(c.parent.start)
        c.end.linkTo(c.parent.end)
        c.width = Dimension.fillToConstraints
        c.height = Dimension.wrapContent
    }
}
