// Stands in for the obfuscated androidx.compose.ui.geometry.Offset (v0.c_2) over its packed value (x's
// bits high, y's low): c = Zero, d(offset) = x, e(offset) = y, j(offset) = toString.
package v0

import androidx.compose.ui.geometry.Offset

object c_2 {
    @JvmField
    val c: Long = 0L

    @JvmStatic
    fun d(offset: Long): Float = Float.fromBits((offset ushr 32).toInt())

    @JvmStatic
    fun e(offset: Long): Float = Float.fromBits(offset.toInt())

    @JvmStatic
    fun j(offset: Long): String = Offset(d(offset), e(offset)).toString()
}
