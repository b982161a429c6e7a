// Stand-ins for Lottie's shape models (obfuscated g6.*), under the names the app's shape contents
// (app/shape) use: shape data (n_2), rounded corners (m_2), fill (q_2), stroke (s_2), trim path
// (t_2), line join (r_2), each holding animatable values.
package g6

import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF

/** A value of a shape model that an animation is made from ([a]). */
class AnimatableValue<A>(private val initial: A) {
    fun a(): b6.a_2<A, A> = b6.a_2(initial)
}

/** An animatable number: its animation is a [b6.d_2]. */
class AnimatableFloat(private val initial: Float) {
    fun a(): b6.d_2 = b6.d_2(initial)
}

/** An animatable colour: its animation is a [b6.b_2]. */
class AnimatableColor(private val initial: Int) {
    fun a(): b6.g_2 = b6.b_2(initial)
}

/** An animatable shape: its animation ([d]) gives the shape's path. */
class AnimatableShape(private val shape: n_2) {
    fun d(): b6.l_2 = b6.l_2(shape)
}

/** A shape: its curves (a), start point (b) and whether it is closed (c). */
class n_2(initialPoint: PointF, closed: Boolean, curves: List<e6.a_2>) {
    @JvmField
    val a: List<e6.a_2> = curves

    @JvmField
    val b: PointF = PointF(initialPoint.x, initialPoint.y)

    @JvmField
    var c: Boolean = closed

    /** Sets the start point. */
    fun a(x: Float, y: Float) = b.set(x, y)

    fun toPath(): Path = Path().apply {
        moveTo(b.x, b.y)
        a.forEach { cubicTo(it.a.x, it.a.y, it.b.x, it.b.y, it.c.x, it.c.y) }
        if (c) close()
    }
}

/** Rounded corners: their radius (b). */
class m_2(@JvmField val b: AnimatableValue<Float>)

/** A fill of a shape: the shape (c) and whether it is hidden (d). */
class q_2(@JvmField val c: AnimatableShape, @JvmField val d: Boolean)

/** A trim of paths: its type (b: 1 all at once, 2 one by one), start, end and offset (c, d, e), hidden (f). */
class t_2(
    @JvmField val b: Int,
    @JvmField val c: AnimatableFloat,
    @JvmField val d: AnimatableFloat,
    @JvmField val e: AnimatableFloat,
    @JvmField val f: Boolean,
)

/** A line join: a(type) gives the paint's join (0 miter, 1 round, 2 bevel). */
object r_2 {
    @JvmStatic
    fun a(type: Int): Paint.Join = when (type) {
        1 -> Paint.Join.ROUND
        2 -> Paint.Join.BEVEL
        else -> Paint.Join.MITER
    }
}

/**
 * A stroke: name (a), dash offset (b), dash pattern (c), colour (d), opacity (e), width (f), cap
 * (g), join (h), miter limit (i), hidden (j).
 */
class s_2(
    @JvmField val a: String,
    @JvmField val b: AnimatableFloat?,
    @JvmField val c: List<AnimatableFloat>,
    @JvmField val d: AnimatableColor,
    @JvmField val e: AnimatableValue<Int>,
    @JvmField val f: AnimatableFloat,
    @JvmField val g: Int,
    @JvmField val h: Int,
    @JvmField val i: Float,
    @JvmField val j: Boolean,
)
