// Stands in for an obfuscated merged holder of TextUnit helpers (hd.t_2: p = Int.sp as the packed value).
package hd

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

private const val SP = 1L shl 32
private const val EM = 2L shl 32

object t_2 {
    /** [value].sp, packed as the compiled code passes a TextUnit (type in the high word, the float's bits in the low). */
    fun p(value: Int): Long = SP or (value.toFloat().toRawBits().toLong() and 0xffffffffL)
}

/** The TextUnit of a packed value (0 is Unspecified). */
fun textUnitOf(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and (0xffL shl 32)) {
        SP -> value.sp
        EM -> value.em
        else -> TextUnit.Unspecified
    }
}
