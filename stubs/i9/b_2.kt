// Stand-in for FaceUnity's render listener (obfuscated i9.b_2), whose SDK no registry serves.
package i9

interface b_2 {
    /** The surface was created. */
    fun a()

    /** The surface changed its size. */
    fun d(width: Int, height: Int)

    /** A frame is about to be rendered. */
    fun b(inputData: f9.e_2?)

    /** A frame was rendered. */
    fun e(outputData: f9.f_2, param: f9.d_2?)

    /** A frame was drawn. */
    fun c()
}
