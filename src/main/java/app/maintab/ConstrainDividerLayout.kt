/*
 * Centres an element in its parent on both axes by linking each pair of opposite edges to the
 * parent, leaving width and height unset.
 */
package app.maintab

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainDividerLayout : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            linkTo(
                top = parent.top,
                bottom = parent.bottom,
            )

            linkTo(
                start = parent.start,
                end = parent.end,
            )
        }
    }
}
