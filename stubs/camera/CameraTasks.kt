// Stand-ins for FaceUnity's camera tasks that the call posts on the camera's thread (see
// app/camera/CameraController.kt): closing the camera and turning to the other one.
package camera

import app.camera.CameraController

/** Closes [camera] (posted on its thread). */
class CloseCameraTask(private val camera: CameraController) : Runnable {
    override fun run() = camera.close()
}

/** Turns [camera] to the other side (posted on its thread). */
class SwitchCameraTask(private val camera: CameraController) : Runnable {
    override fun run() = camera.switchCamera()
}
