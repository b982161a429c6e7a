// Stand-ins for Lottie's drawable (obfuscated y5.c0_2) and its animatable property keys (y5.g0_2:
// b the stroke colour, K the colour filter), under the names the app's shape contents use.
package y5

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

open class c0_2 : Drawable() {
    override fun draw(canvas: Canvas) {}
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

object g0_2 {
    @JvmField
    val b: Any = "STROKE_COLOR"

    @JvmField
    val K: Any = "COLOR_FILTER"
}
