// Stands in for the obfuscated androidx.compose.ui.unit.IntSize (h2.i_2) over its packed value (the
// width's bits high, the height's low): a = the packed value, c(packed) = the height.
package h2

import androidx.compose.ui.unit.IntSize

typealias i_2 = IntSize

val IntSize.a: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)

fun IntSize.Companion.c(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()
