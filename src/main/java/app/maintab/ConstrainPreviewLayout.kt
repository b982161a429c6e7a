/*
 * Anchors an element at the parent's start, centred vertically, with its height derived from its
 * width at 1125:875. For example, a width of 225dp gives a height of 175dp.
 */
package app.maintab

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainPreviewLayout : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            top.linkTo(parent.top, margin = 0.dp)
            bottom.linkTo(parent.bottom, margin = 0.dp)
            start.linkTo(parent.start, margin = 0.dp)
            width = Dimension.wrapContent
            height = Dimension.ratio("1125:875")
        }
    }
}
