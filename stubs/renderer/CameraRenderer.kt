// Stand-in for FaceUnity's camera renderer as the in-call use case builds it (over a GLSurfaceView,
// a frame buffer and a render callback), whose SDK no registry serves: it keeps the view, the
// callback and the camera; no camera is opened and no frame is drawn or processed.
package renderer

import android.opengl.GLSurfaceView
import camera.FaceUnityCamera
import frame.FrameBuffer
import listener.RenderCallback

class CameraRenderer(
    var surfaceView: GLSurfaceView?,
    val frameBuffer: FrameBuffer,
    var renderCallback: RenderCallback?,
) {
    /** The camera the renderer reads from. */
    val camera = FaceUnityCamera()

    /** 0 idle, 2 switching (set by the caller). */
    @Volatile
    var cameraSwitchState = 0
}
