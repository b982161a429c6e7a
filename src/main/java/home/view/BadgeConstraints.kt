/*
 * Anchors an element 5 dp from the parent's end and 3 dp above its bottom.
 */
package home.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

val BadgeConstraints = fun ConstrainScope.() {
    end.linkTo(parent.end, 5.dp)
    bottom.linkTo(parent.bottom, 3.dp)
}
