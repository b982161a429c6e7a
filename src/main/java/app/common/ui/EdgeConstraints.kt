/*
 * Two constraint blocks with the same body, each pinning a ConstraintLayout child to the parent's
 * top and end edges with zero margin.
 */
package app.common.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * MediaGridItem uses this for its delete icon.
 */
val EdgeConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top, margin = 0.dp)
    end.linkTo(parent.end, margin = 0.dp)
}

/**
 * VideoGridItem uses this for its delete icon.
 */
val VideoEdgeConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top, margin = 0.dp)
    end.linkTo(parent.end, margin = 0.dp)
}
