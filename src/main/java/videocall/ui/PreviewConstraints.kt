/*
 * Places a small portrait box in the parent's top-end corner, 16dp in from both edges.
 */
package videocall.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints for a 30% wide, 108:192 box at the parent's top end
 */
object PreviewConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, margin = 16.dp)
        scope.end.linkTo(scope.parent.end, margin = 16.dp)
        scope.width = Dimension.Companion.percent(0.3f)
        // The ratio is width:height, so a 300px-wide box (30% of a 1000px parent) is about 533px
        // tall.
        scope.height = Dimension.Companion.ratio("108:192")
    }
}
