// Stand-in for FaceUnity's camera (see renderer/CameraRenderer.kt): its own handler thread, the
// facing and the switching flag. No device camera is opened.
package camera

import android.os.Handler
import android.os.HandlerThread

class FaceUnityCamera {
    private val thread = HandlerThread("FaceUnityCamera").apply { start() }

    /** The camera's thread, or null once closed. */
    @Volatile
    var handler: Handler? = Handler(thread.looper)

    @Volatile
    var isSwitching = false

    /** Whether the front camera is in use. */
    @Volatile
    var isFront = true

    @Volatile
    var isOpen = true

    fun close() {
        isOpen = false
        handler = null
        thread.quitSafely()
    }
}

/** Closes [camera] (posted on its thread). */
class CloseCameraTask(private val camera: FaceUnityCamera) : Runnable {
    override fun run() = camera.close()
}

/** Turns [camera] to the other side (posted on its thread). */
class SwitchCameraTask(private val camera: FaceUnityCamera) : Runnable {
    override fun run() {
        camera.isFront = !camera.isFront
        camera.isSwitching = false
    }
}
