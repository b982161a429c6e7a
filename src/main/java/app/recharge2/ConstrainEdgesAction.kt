/*
 * Constraint block that anchors a composable to its parent's top-end corner and leaves the
 * composable's own measured size unchanged.
 */
package app.recharge2

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainEdgesAction : (ConstrainScope) -> Unit {

    override fun invoke(receiver: ConstrainScope) {
        val value = receiver.top
        val linkTo = receiver.parent
        value.linkTo(linkTo.top)
        receiver.end.linkTo(linkTo.end)
    }
}
