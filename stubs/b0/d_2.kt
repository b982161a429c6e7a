// Stands in for the obfuscated androidx.compose.foundation.shape.DpCornerSize (b0.d_2): a corner size in dp.
package b0

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.dp

/** CornerSize([size] dp). */
fun d_2(size: Number): CornerSize = CornerSize(size.toFloat().dp)
