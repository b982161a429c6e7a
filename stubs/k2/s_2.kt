// Stands in for the obfuscated androidx.constraintlayout.compose Dimension companion (k2.s_2: b = fillToConstraints).
package k2

import androidx.constraintlayout.compose.Dimension

object s_2 {
    val b: Dimension get() = Dimension.fillToConstraints
}
