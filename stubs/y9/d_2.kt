// Stand-in for FaceUnity's camera renderer (obfuscated y9.d_2), whose SDK no registry serves: it
// holds the preview view, the camera and the listener; it opens no camera and draws no video.
package y9

import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper

class d_2(view: GLSurfaceView, val config: f9.b_2, listener: i9.b_2?) {

    /** The camera: [g] is the handler its work runs on; [opened] whether it is open. */
    class Camera {
        val g: Handler? = Handler(Looper.getMainLooper())

        @Volatile
        var opened = true
    }

    /** The camera in use. */
    val F = Camera()

    /** The listener of the render passes. */
    var E: i9.b_2? = listener

    /** The preview view. */
    var D: GLSurfaceView? = view
}
