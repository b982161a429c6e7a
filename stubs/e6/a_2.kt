// Stand-in for Lottie's cubic curve of a shape (obfuscated e6.a_2): its two control points (a, b)
// and its end point (c).
package e6

import android.graphics.PointF

class a_2 {
    @JvmField
    val a = PointF()

    @JvmField
    val b = PointF()

    @JvmField
    val c = PointF()

    fun a(x: Float, y: Float) = a.set(x, y)

    fun b(x: Float, y: Float) = b.set(x, y)

    fun c(x: Float, y: Float) = c.set(x, y)
}
