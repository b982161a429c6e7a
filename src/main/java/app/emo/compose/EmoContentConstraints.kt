/*
 * Supplies a ConstraintLayout constraint block that spans the parent's full width, sits 14dp below
 * the given horizontal anchor, and lets its height follow its content.
 */
package app.emo.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.hh.emo.base.view.compose.EmoStateVo

class EmoContentConstraints(
    // 锚点
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    // 中间模型
    private val state: EmoStateVo,
) : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        c.start.linkTo(c.parent.start)
        c.end.linkTo(c.parent.end)
        c.top.linkTo(anchor, 14.dp)
        // fillToConstraints takes the width from the start and end links set just above, so the
        // element stretches edge to edge of the parent.
        c.width = Dimension.fillToConstraints
        c.height = Dimension.wrapContent
        // 内容为空时隐藏
        c.visibility =
            if (state.content.isEmpty()) {
                Visibility.Gone
            } else {
                Visibility.Visible
            }
    }
}
