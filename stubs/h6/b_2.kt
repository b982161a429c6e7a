// Stand-in for Lottie's layer (obfuscated h6.b_2): the animations that drive it.
package h6

open class b_2 {
    val animations: MutableList<b6.a_2<*, *>> = ArrayList()

    /** Adds an animation. */
    fun g(animation: b6.a_2<*, *>?) {
        if (animation != null) animations += animation
    }

    /** Removes an animation. */
    fun t(animation: b6.a_2<*, *>?) {
        animations.remove(animation)
    }
}
