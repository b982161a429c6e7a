/*
 * Constraint block that pins a composable to its parent's start, top and end, so its width
 * stretches between the two sides and its height follows its content.
 */
package app.recharge2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainContentAction : (ConstrainScope) -> Unit {

    override fun invoke(receiver: ConstrainScope) {
        receiver.start.linkTo(receiver.parent.start)
        receiver.top.linkTo(receiver.parent.top)
        receiver.end.linkTo(receiver.parent.end)
        receiver.width = Dimension.fillToConstraints
        receiver.height = Dimension.wrapContent
    }
}
