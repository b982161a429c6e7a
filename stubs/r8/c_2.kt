// Stand-in for FaceUnity's camera-closing task (obfuscated r8.c_2), whose SDK no registry serves.
package r8

class c_2(private val camera: y9.d_2.Camera) : Runnable {
    override fun run() {
        camera.opened = false
    }
}
