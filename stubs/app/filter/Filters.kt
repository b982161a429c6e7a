// Stand-ins for FaceUnity's GL programs that the first commit's camera renderer
// (src/main/java/renderer) draws with; nothing is drawn.
package app.filter

/** Draws a 2D texture. */
open class ImageFilter {
    /** The last texture asked to be drawn. */
    @Volatile
    var lastTexture = 0

    fun drawFrame(textureId: Int, texMatrix: FloatArray, mvpMatrix: FloatArray) {
        lastTexture = textureId
    }
}

/** Draws the camera's external (OES) texture. */
class OesFilter : ImageFilter()
