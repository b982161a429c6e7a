/*
 * Mutable transform state that starts as identity: no translation, unit scale, not flipped.
 */
package geometry

class Transform {
    var translateX: Float = 0F
    var translateY: Float = 0F
    var scaleX: Float = 1F
    var scaleY: Float = 1F
    var flipped: Boolean = false
}
