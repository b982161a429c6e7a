// Stands in for the obfuscated androidx.compose.ui.unit.DpSize (h2.f_2) over its packed value (the
// width's bits high, the height's low): d = Unspecified, b(size) = width, a(size) = height.
package h2

object f_2 {
    @JvmField
    val d: Long = packFloats(Float.NaN, Float.NaN)

    @JvmStatic
    fun b(size: Long): Float = Float.fromBits((size ushr 32).toInt())

    @JvmStatic
    fun a(size: Long): Float = Float.fromBits((size and 0xFFFFFFFFL).toInt())

    internal fun packFloats(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)
}
