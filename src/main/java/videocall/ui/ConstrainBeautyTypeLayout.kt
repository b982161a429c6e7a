/*
 * Places an element 16 dp below the given reference and centres it horizontally on that reference;
 * because both sides link to the reference and the width fills constraints, its width equals the
 * reference's width.
 */
package videocall.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainBeautyTypeLayout(
    private val constraints: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(target: ConstrainScope) {
        target.top.linkTo(constraints.bottom, 16.dp)
        target.centerHorizontallyTo(constraints)
        target.width = Dimension.fillToConstraints
        target.height = Dimension.fillToConstraints
    }
}
