// Obfuscated helper of a raw constrain block: sets the constrained width (the height keeps its
// default, wrapContent).
package zd

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object c_2 {
    fun b(scope: ConstrainScope, width: Dimension, unused: Dimension) {
        scope.width = width
    }
}
