// Stand-ins for FaceUnity's camera internals that the first commit's camera renderer
// (src/main/java/renderer) drives: the camera controller, its start task and its preview data.
// No device camera is opened: the controller keeps its thread, the config and the preview
// listener, and no preview frame ever comes.
package app.camera

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.HandlerThread
import app.callback.EventListener
import app.data.CameraConfig
import device.CameraFacing

/** The camera controller (one for the app): its thread, the open camera and the switching flag. */
class CameraController {

    /** The camera thread and its handler, made by the renderer when its surface is created. */
    @Volatile
    var cameraThread: HandlerThread? = null

    @Volatile
    var cameraHandler: Handler? = null

    /** The camera's handler (the one the call's tasks are posted on). */
    val handler: Handler? get() = cameraHandler

    /** The camera open now, or null. */
    @Volatile
    var activeCamera: ActiveCamera? = null

    /** The preview's settings and listener, as the last start gave them. */
    @Volatile
    var config: CameraConfig? = null

    @Volatile
    var listener: EventListener? = null

    /** Whether a switch of the camera is under way. */
    @Volatile
    var isSwitching = false

    /** Starts the preview into [textureId] with [config], reporting to [listener]. */
    fun open(config: CameraConfig, listener: EventListener, textureId: Int) {
        this.config = config
        this.listener = listener
        activeCamera = ActiveCamera(textureId)
    }

    /** Turns to the other camera. */
    fun switchCamera() {
        config?.let {
            it.cameraFacing = if (it.cameraFacing == CameraFacing.CAMERA_FRONT) CameraFacing.CAMERA_BACK else CameraFacing.CAMERA_FRONT
        }
        isSwitching = false
    }

    /** Closes the camera and its thread. */
    fun close() {
        activeCamera = null
        cameraThread?.quitSafely()
        cameraThread = null
        cameraHandler = null
    }

    companion object {
        @Volatile
        var instance: CameraController? = null
    }
}

/** The camera open now; [surfaceTexture] is where its preview goes (none without a device). */
class ActiveCamera(val textureId: Int) {
    val surfaceTexture: SurfaceTexture? = null
}

/** Starts [controller]'s preview (posted on the camera thread). */
class CameraStartTask(
    private val controller: CameraController,
    private val config: CameraConfig,
    private val listener: EventListener,
    private val textureId: Int,
) : Runnable {
    override fun run() = controller.open(config, listener, textureId)
}

/** One preview frame of the camera. */
class ScrollState(
    val buffer: ByteArray?,
    val width: Int,
    val height: Int,
    val orientation: Int,
    val cameraFacing: CameraFacing,
)
