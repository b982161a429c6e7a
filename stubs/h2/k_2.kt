// Stands in for the obfuscated androidx.compose.ui.unit.TextUnit (h2.k_2) over its packed value:
// c(packed) = the raw unit type (0x1_0000_0000 is sp), d(packed) = the number.
package h2

object k_2 {
    @JvmStatic
    fun c(packed: Long): Long = packed and 0xFF00000000L

    @JvmStatic
    fun d(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
