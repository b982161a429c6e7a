// Obfuscated constructor of Compose's LinearGradient brush.
package w0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

/**
 * LinearGradient(colors, start, end, tileMode): a linear gradient brush over [colors] from the packed
 * offsets [start] to [end] (tile mode 0: clamp).
 */
fun b0_2(colors: List<Color>, start: Long, end: Long, tileMode: Int): Brush =
    Brush.linearGradient(
        colors = colors,
        start = Offset(v0.c_2.d(start), v0.c_2.e(start)),
        end = Offset(v0.c_2.d(end), v0.c_2.e(end)),
        tileMode = if (tileMode == 0) TileMode.Clamp else TileMode.Repeated,
    )
