/*
 * Sits 8 dp below the given reference and is centred on it horizontally; with fill-to-constraints
 * width and both sides tied to the reference, its width follows the reference's width.
 */
package videocall.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainFilterLayout(
    private val constraints: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(target: ConstrainScope) {
        target.top.linkTo(constraints.bottom, 8.dp)
        target.centerHorizontallyTo(constraints)
        target.width = Dimension.fillToConstraints
        target.height = Dimension.fillToConstraints
    }
}
