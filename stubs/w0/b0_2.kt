// Obfuscated constructor of Compose's LinearGradient brush.
package w0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

/** LinearGradient(colors, start, end, tileMode): a linear gradient brush over [colors] (tile mode 0: clamp). */
fun b0_2(colors: List<Color>, start: Offset, end: Offset, tileMode: Int): Brush =
    Brush.linearGradient(colors = colors, start = start, end = end, tileMode = if (tileMode == 0) TileMode.Clamp else TileMode.Repeated)
