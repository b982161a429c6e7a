// Stand-ins for FaceUnity's data classes (obfuscated f9.*), whose SDK no registry serves.
package f9

/** The face-beauty bundle: the face-beauty item's settings (features.FeatureConfig). */
typealias a_2 = features.FeatureConfig

/** The camera's settings: the front camera, 1280x720. */
class b_2(val facingFront: Boolean = true, val width: Int = 1280, val height: Int = 720)

/** The parameters of a render pass. */
class d_2

/** A frame going into the renderer. */
class e_2(val width: Int = 0, val height: Int = 0)

/** A frame coming out of the renderer; [b] is its image, null while nothing was rendered. */
class f_2(val b: ByteArray? = null)
