package app.chat

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Stretches horizontally across the parent and sits on its bottom edge
val CenterConstraintBlock: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, margin = 0.dp)
    end.linkTo(parent.end, margin = 0.dp)
    bottom.linkTo(parent.bottom, margin = 0.dp)
    width = Dimension.fillToConstraints
    height = Dimension.wrapContent
}
