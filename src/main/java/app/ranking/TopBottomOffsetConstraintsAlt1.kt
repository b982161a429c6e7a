/*
 * Anchors an item over the reference's top-left corner, with its start 4dp left of the reference's
 * start.
 */
package app.ranking

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopBottomOffsetConstraintsAlt1(
    private val constraintRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(self: ConstrainScope) {
        self.start.linkTo(constraintRef.start, (-4).dp)
        // The negative margin puts the bottom 10dp below the reference's top, so the item overlaps
        // the reference rather than sitting above it.
        self.bottom.linkTo(constraintRef.top, (-10).dp)
    }
}
