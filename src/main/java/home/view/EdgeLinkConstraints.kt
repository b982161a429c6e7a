/*
 * Anchors an element to the parent's top-end corner, with a 5 dp margin on both edges.
 */
package home.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/*
Define ConstraintSets
 */
val EdgeLinkConstraints = fun ConstrainScope.() {
    top.linkTo(parent.top, 5.dp)
    end.linkTo(parent.end, 5.dp)
}
