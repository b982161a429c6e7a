/*
 * Constrains an element between the parent's top and bottom and 3dp in from its end, sized to its
 * own content.
 */
package app.maintab

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainContentLayout : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            top.linkTo(parent.top, margin = 0.dp)
            bottom.linkTo(parent.bottom, margin = 0.dp)
            end.linkTo(parent.end, margin = 3.dp)
            // With wrap-content height and both vertical edges linked, the element is centred
            // vertically rather than stretched.
            width = Dimension.wrapContent
            height = Dimension.wrapContent
        }
    }
}
