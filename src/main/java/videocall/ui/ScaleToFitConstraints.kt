/*
 * Links a layout to the parent's start, end and top, and sets both width and height to fill the
 * space those links allow.
 */
package videocall.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ScaleToFitConstraints : (ConstrainScope) -> Unit {
    override fun invoke(two: ConstrainScope) {
        two.linkTo(
            start = two.parent.start,
            end = two.parent.end,
        )

        two.top.linkTo(two.parent.top)

        two.width = Dimension.fillToConstraints
        two.height = Dimension.fillToConstraints
    }
}
