// Stands in for the obfuscated androidx.compose.ui.geometry.Size (v0.f_2) over its packed value
// (the width's bits high, the height's low): d = Unspecified, d(size) = width, b(size) = height.
package v0

object f_2 {
    @JvmField
    val d: Long = h2.f_2.packFloats(Float.NaN, Float.NaN)

    @JvmStatic
    fun d(size: Long): Float = Float.fromBits((size ushr 32).toInt())

    @JvmStatic
    fun b(size: Long): Float = Float.fromBits((size and 0xFFFFFFFFL).toInt())
}
