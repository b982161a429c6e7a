// Stand-ins for FaceUnity's GL helpers that the first commit's camera renderer
// (src/main/java/renderer) uses.
package app.util

import android.opengl.GLES20
import android.opengl.Matrix
import android.util.Log

object GlUtil {

    /**
     * The projection that crops a [texWidth] x [texHeight] picture to fill a [viewWidth] x
     * [viewHeight] view (scaling the longer side past the view).
     */
    @JvmStatic
    fun changeMvpMatrixCrop(viewWidth: Float, viewHeight: Float, texWidth: Float, texHeight: Float): FloatArray {
        val mvp = FloatArray(16)
        Matrix.setIdentityM(mvp, 0)
        if (viewWidth <= 0f || viewHeight <= 0f || texWidth <= 0f || texHeight <= 0f) return mvp
        val scale = viewWidth * texHeight / viewHeight / texWidth
        if (scale == 1f) return mvp
        if (scale > 1f) {
            Matrix.scaleM(mvp, 0, 1f, scale, 1f)
        } else {
            Matrix.scaleM(mvp, 0, 1f / scale, 1f, 1f)
        }
        return mvp
    }

    /** Logs a GL error of [op], if there is one. */
    @JvmStatic
    fun checkGlError(op: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) Log.e("KIT_GlUtil", "$op: glError 0x${Integer.toHexString(error)}")
    }
}

/** When the renderer drew its last frame (it paces itself to about 30 frames a second). */
object FrameThrottle {
    @JvmStatic
    @Volatile
    var lastFrameTime = 0L
}
