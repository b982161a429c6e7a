// Stands in for an obfuscated merged holder of TextUnit helpers (hd.t_2: p = Int.sp, o = Double.sp).
package hd

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

private const val SP = 1L shl 32
private const val EM = 2L shl 32

object t_2 {
    /** [value].sp. */
    fun p(value: Int): TextUnit = value.sp

    /** [value].sp. */
    fun o(value: Double): TextUnit = value.sp
}

/**
 * A TextUnit as the raw code passes one: a TextUnit, or its packed Long (type in the high word,
 * the float's bits in the low; 0 is Unspecified).
 */
fun textUnitOf(unit: Any): TextUnit {
    if (unit is TextUnit) return unit
    val packed = unit as Long
    val value = Float.fromBits(packed.toInt())
    return when (packed and (0xffL shl 32)) {
        SP -> value.sp
        EM -> value.em
        else -> TextUnit.Unspecified
    }
}

/** The packed Long of a TextUnit or of a packed Long (see [textUnitOf]), as compiled composables take it. */
fun packedTextUnitOf(unit: Any): Long {
    if (unit !is TextUnit) return unit as Long
    val type = if (unit.isSp) SP else if (unit.isEm) EM else return 0L
    return type or (unit.value.toRawBits().toLong() and 0xffffffffL)
}
