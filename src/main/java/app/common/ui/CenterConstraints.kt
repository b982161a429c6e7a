/*
 * Constraint block that sizes a ConstraintLayout child to a fixed 30 by 30 dp box and centres it
 * horizontally and vertically in its parent.
 */
package app.common.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Linking both pairs of opposite edges with the default bias puts the box in the middle.
 */
val CenterConstraints: ConstrainScope.() -> Unit = {
    width = Dimension.value(30.dp)
    height = Dimension.value(30.dp)
    linkTo(start = parent.start, end = parent.end)
    linkTo(top = parent.top, bottom = parent.bottom)
}
