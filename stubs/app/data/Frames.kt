// Stand-ins for FaceUnity's render data as the first commit's camera renderer
// (src/main/java/renderer) names them: a frame going in, the result coming out, the matrices of a
// pass and the camera's settings. No image is processed.
package app.data

import device.CameraFacing
import device.FuPixelFormat
import device.FuTextureFlag
import frame.FrameImage

/** The camera's settings: facing and preview size. */
class CameraConfig(
    var cameraFacing: CameraFacing = CameraFacing.CAMERA_FRONT,
    var width: Int = 1280,
    var height: Int = 720,
)

/** A frame going into the renderer: its buffer or its texture, and how to read them. */
class ViewHolder(val width: Int, val height: Int) {

    /** The frame as a buffer of [format]. */
    class FormatInfo(val format: FuPixelFormat, val buffer: ByteArray?)

    /** The frame as a texture [texId] of [type]. */
    class TextureInfo(val type: FuTextureFlag, val texId: Int)

    /** How the frame is read and the result given. */
    class Config {
        var inputMode = 0
        var orientation = 0
        var rotation = 0
        var cameraFacing = CameraFacing.CAMERA_FRONT
        var inputTextureMatrix = 0
        var inputBufferMatrix = 0
        var flipBuffer = false
        var outputMatrix = 0
        var outputMatrixEnabled = false
        var isNeedBackground = false
    }

    @Volatile
    var formatInfo: FormatInfo? = null

    @Volatile
    var textureInfo: TextureInfo? = null

    val config = Config()

    /** When the frame was last taken (see [update]). */
    @Volatile
    var updatedAt = 0L

    /** Marks the frame as taken for the next pass. */
    fun update() {
        updatedAt = System.nanoTime()
    }
}

/** What a pass gives: the processed texture and image, null while nothing was processed. */
class ItemData(
    val texture: ViewHolder.TextureInfo? = null,
    val image: FrameImage? = null,
)

/** The matrices of a pass, which the renderer's listener may change. */
class EmptyParam(var texMatrix: FloatArray, var mvpMatrix: FloatArray)
