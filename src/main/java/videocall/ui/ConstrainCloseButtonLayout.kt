/*
 * Puts a wrap-width element on the start side of the given reference, 12 dp away whether or not
 * the reference is gone, and stretches its height over the full parent from top to bottom.
 */
package videocall.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainCloseButtonLayout(
    private val constraints: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(target: ConstrainScope) {
        target.end.linkTo(constraints.start, 12.dp, 12.dp)
        target.linkTo(top = target.parent.top, bottom = target.parent.bottom)
        target.width = Dimension.wrapContent
        target.height = Dimension.fillToConstraints
    }
}
