/*
 * Builds a constraint block that places a child 12 dp in from the parent's start and 22 dp above
 * the anchor's top.
 */
package app.chat

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

fun ConstraintMarginsBlock(anchorRef: ConstrainedLayoutReference): ConstrainScope.() -> Unit {
    return {
        start.linkTo(parent.start, margin = 12.dp)
        bottom.linkTo(anchorRef.top, margin = 22.dp)
    }
}
