/*
 * A ConstrainScope callback that stretches an item across the parent and anchors it near the
 * bottom, with its height taken from its content.
 */
package videocall.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints with 32dp side margins and a 100dp bottom margin
 */
object AvatarConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // fillToConstraints lets the start and end links set the width, so the item spans the
        // parent minus 64dp.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.Companion.wrapContent
        scope.start.linkTo(scope.parent.start, margin = 32.dp)
        scope.end.linkTo(scope.parent.end, margin = 32.dp)
        scope.bottom.linkTo(scope.parent.bottom, margin = 100.dp)
    }
}
