/*
 * Centers an item horizontally on the reference and places its top 4dp below the reference's
 * bottom, so it sits directly beneath the reference.
 */
package app.ranking

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartAlignConstraintsAlt1(
    private val constraintRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(self: ConstrainScope) {
        self.centerHorizontallyTo(constraintRef)
        self.top.linkTo(constraintRef.bottom, 4.dp)
    }
}
