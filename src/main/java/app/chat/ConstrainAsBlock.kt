/*
 * Constraint lambda that stretches a layout item from the parent's start, end and top edges down
 * to the top of the anchor reference, so it fills whatever space sits above the anchor.
 */
package app.chat

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// 闭包约束作用域适配：贴合父布局左右与顶部，底部对齐参照项顶部，宽高填满约束
class ConstrainAsBlock(
  private val anchor: ConstrainedLayoutReference,
)  : (ConstrainScope) -> Unit {
  override fun invoke(itemRef: ConstrainScope) {
    itemRef.apply {
      start.linkTo(parent.start, margin = 0.dp)
      end.linkTo(parent.end, margin = 0.dp)
      top.linkTo(parent.top, margin = 0.dp)
      bottom.linkTo(anchor.top, margin = 0.dp)
      width = Dimension.fillToConstraints
      height = Dimension.fillToConstraints
    }
  }
}
