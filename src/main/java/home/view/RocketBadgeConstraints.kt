/*
 * Sizes an element to 60 by 60 dp and places it 8 dp above the parent's bottom and 12 dp from its
 * end.
 */
package home.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

val RocketBadgeConstraints = fun ConstrainScope.() {
    bottom.linkTo(parent.bottom, 8.dp)
    end.linkTo(parent.end, 12.dp)
    width = Dimension.value(60.dp)
    height = Dimension.value(60.dp)
}
