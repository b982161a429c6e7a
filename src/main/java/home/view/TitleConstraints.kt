/*
 * Anchors an element 5 dp from the parent's start and 3 dp above its bottom.
 */
package home.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

val TitleConstraints = fun ConstrainScope.() {
    start.linkTo(parent.start, 5.dp)
    bottom.linkTo(parent.bottom, 3.dp)
}
