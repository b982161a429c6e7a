package jallalix.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// 左右留白 25dp、顶部留白 24dp、高度自适应的约束块
internal val PaddedConstraints: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, margin = 25.dp)
    end.linkTo(parent.end, margin = 25.dp)
    top.linkTo(parent.top, margin = 24.dp)
    width = Dimension.fillToConstraints
    height = Dimension.wrapContent
}
