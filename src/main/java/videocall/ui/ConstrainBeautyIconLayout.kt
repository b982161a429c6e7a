/*
 * Constraint block for a 20 by 20 dp icon placed under a reference and centred across the parent
 * with 8 dp side margins; the icon is shown only while selected.
 */
package videocall.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

internal class ConstrainBeautyIconLayout(
    private val constraints: ConstrainedLayoutReference,
    private val selected: Boolean,
) : (ConstrainScope) -> Unit {
    override fun invoke(target: ConstrainScope) {
        // The top meets the reference's bottom with no gap, and the bottom keeps 12 dp above the
        // parent; the same 12 dp applies if the bottom target is gone.
        target.linkTo(
            top = constraints.bottom,
            bottom = target.parent.bottom,
            topMargin = 0.dp,
            bottomMargin = 12.dp,
            bottomGoneMargin = 12.dp,
        )
        target.linkTo(
            start = target.parent.start,
            end = target.parent.end,
            startMargin = 8.dp,
            endMargin = 8.dp,
        )
        target.width = Dimension.value(20.dp)
        target.height = Dimension.value(20.dp)
        // Gone rather than Invisible, so an unselected icon takes up no space.
        target.visibility =
            if (selected) Visibility.Visible else Visibility.Gone
    }
}
