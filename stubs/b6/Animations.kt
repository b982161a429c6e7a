// Stand-ins for Lottie's keyframe animations (obfuscated b6.*), under the names the app's shape
// contents (app/shape) use. Each holds its current value and tells its listeners when it changes.
package b6

import android.graphics.Path

/** An animated value ([f] the current value) with its change listeners. */
open class a_2<K, A>(initial: A) {

    /** Told when the value changes. */
    interface a_3 {
        fun onValueChanged()
    }

    private val listeners = ArrayList<a_3>()

    private var value: A = initial

    /** Adds a change listener. */
    fun a(listener: a_3) {
        listeners += listener
    }

    /** The current value. */
    open fun f(): A = value

    /** Sets the value and tells the listeners. */
    fun setValue(newValue: A) {
        value = newValue
        listeners.forEach { it.onValueChanged() }
    }
}

/** An animated number. */
open class d_2(initial: Float) : a_2<Float, Float>(initial) {
    fun floatValue(): Float = f()
}

/** An animated shape's path, after the shape modifiers [k] (rounded corners ...) are applied. */
class l_2(private val shape: g6.n_2) : a_2<g6.n_2, Path>(Path()) {

    @JvmField
    var k: List<app.shape.ShapeModifier>? = null

    override fun f(): Path {
        var current = shape
        k?.forEach { current = it.modifyShape(current) }
        return current.toPath()
    }
}

/** An animated integer (a colour) with its value callback. */
open class g_2(initial: Int) : a_2<Int, Int>(initial) {
    var callback: m6.c_2<Int>? = null
        private set

    /** Sets the callback that supplies the value (a colour callback). */
    @Suppress("UNCHECKED_CAST")
    fun k(callback: m6.c_2<*>?) {
        this.callback = callback as m6.c_2<Int>?
    }
}

/** An animated colour: l(keyframe, progress) gives its value there, b() the keyframe, d() the progress. */
class b_2(initial: Int) : g_2(initial) {
    fun b(): Int = f()

    fun d(): Float = 1f

    fun l(keyframe: Int, progress: Float): Int = callback?.getValue() ?: keyframe
}

/** A value supplied by a callback ([f] asks it), as a value callback replaces an animation. */
class q_2<K, A>(private val callback: m6.c_2<A>, initial: A?) : a_2<K, A?>(initial) {
    override fun f(): A? = callback.getValue()
}
