// Stand-in for FaceUnity's render frame types as the call use case names them (see
// listener/RenderCallback.kt): views of the camera renderer's data (app/data).
package frame

import app.data.EmptyParam
import app.data.ItemData
import app.data.ViewHolder

class EffectConfig

class FrameBuffer

typealias RenderConfig = ViewHolder.Config

/** A frame going into a pass. */
class FrameInput(val holder: ViewHolder) {
    val renderConfig: RenderConfig? get() = holder.config
}

/** An image: its bytes and size. */
class FrameImage(val buffer: ByteArray?, val width: Int, val height: Int)

/** What a pass gave. */
class FrameOutput(val item: ItemData) {
    val image: FrameImage? get() = item.image
}

/** The matrices of a pass. */
class FrameInfo(val param: EmptyParam)
