// Stands in for the obfuscated androidx.compose.ui.unit.DpSize factory (v7.b_2.e(width, height) = DpSize, packed).
package v7

object b_2 {
    @JvmStatic
    fun e(width: Float, height: Float): Long = h2.f_2.packFloats(width, height)
}
