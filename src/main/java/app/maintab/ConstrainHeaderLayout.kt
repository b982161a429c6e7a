/*
 * Links all four edges of an element to the parent, reserving 20dp at the end, and keeps its
 * content size. The element therefore sits centred in the space that remains.
 */
package app.maintab

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainHeaderLayout : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            top.linkTo(parent.top, margin = 0.dp)
            bottom.linkTo(parent.bottom, margin = 0.dp)
            start.linkTo(parent.start, margin = 0.dp)
            end.linkTo(parent.end, margin = 20.dp)
            width = Dimension.wrapContent
            height = Dimension.wrapContent
        }
    }
}
