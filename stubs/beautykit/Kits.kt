// Names under which the in-call use case reaches FaceUnity's render kit and AI kit: the stand-ins
// h9.b_2 and h9.a_2 (see h9/Kits.kt).
package beautykit

import effect.BeautyEffect

typealias AiKit = h9.b_2
typealias KitManager = h9.a_2

fun h9.b_2.p.getInstance(): h9.b_2 = a()
fun h9.a_2.e.getInstance(): h9.a_2 = a()

/** Releases the kit ([gl]: only its GL resources). */
fun h9.b_2.release(gl: Boolean) = a(gl)

/** The effect loaded last into the render kit. */
@Volatile
var loadedEffect: BeautyEffect? = null

fun h9.b_2.loadEffect(effect: BeautyEffect) {
    loadedEffect = effect
    // the beauty effect is the kit's face-beauty item
    if (beautyFilter == null) c(q9.a_2(f9.a_2()))
}

/** Sets up the AI kit (loads its processor). */
fun h9.a_2.setup() = c()
