// Stand-in for FaceUnity's render frame types (see renderer/CameraRenderer.kt).
package frame

class EffectConfig

class FrameBuffer

class RenderConfig {
    var isNeedBackground = false
}

class FrameInput(val renderConfig: RenderConfig? = RenderConfig())

class FrameImage(val buffer: ByteArray?, val width: Int, val height: Int)

class FrameOutput(val image: FrameImage?)

class FrameInfo
