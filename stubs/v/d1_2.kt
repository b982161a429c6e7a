// Stands in for the obfuscated androidx.compose.foundation.layout PaddingValues constructor (v.d1_2(start, top, end, bottom)).
package v

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** PaddingValues(start, top, end, bottom) in dp. */
fun d1_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
