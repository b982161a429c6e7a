package videocall.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints pinning the item to the parent's start, end and bottom
 */
object BottomBarConstraints : (ConstrainScope) -> Unit {
    /**
     * Width spans start to end because of fillToConstraints. The item sits at the parent's bottom
     * with no margins.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.Companion.wrapContent
    }
}
