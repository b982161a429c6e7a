/*
 * Constraint block for the sound switch in CyraTraBody: its top sits flush with the parent's top,
 * its end 20dp in from the parent's end, and both sizes wrap the content.
 */
package app.cyratra.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainTopToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(
            anchor = constrainAs.parent.top,
            margin = 0.dp,
        )
        constrainAs.end.linkTo(
            anchor = constrainAs.parent.end,
            margin = 20.dp,
        )
        constrainAs.width = Dimension.wrapContent; constrainAs.height = Dimension.wrapContent
    }
}
