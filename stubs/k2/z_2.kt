// Stands in for the obfuscated androidx.constraintlayout.compose dimension holder (k2.z_2(dimension)): the dimension as set on a ConstrainScope.
package k2

import androidx.constraintlayout.compose.Dimension

/** The dimension itself. */
fun z_2(dimension: Dimension): Dimension = dimension
