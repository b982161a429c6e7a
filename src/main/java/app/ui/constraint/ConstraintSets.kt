package app.ui.constraint

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Sets the constrained element's width and height, as the profile pieces' constraint blocks take
 * them (fill the space between their links).
 */
fun applyConstraintSet(scope: ConstrainScope, width: Dimension, height: Dimension) {
    scope.width = width
    scope.height = height
}
