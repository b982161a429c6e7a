// Stand-in for ExoPlayer's orientation helper under the name common.AuditionPresenter: the matrix
// that turns the first orientation reading back to facing forward (the recentre matrix).
package common

import android.opengl.Matrix
import kotlin.math.sqrt

object AuditionPresenter {
    @JvmStatic
    fun setInitialOffset(offset: FloatArray, rotationMatrix: FloatArray) {
        Matrix.setIdentityM(offset, 0)
        val norm = sqrt(rotationMatrix[10] * rotationMatrix[10] + rotationMatrix[8] * rotationMatrix[8])
        offset[0] = rotationMatrix[10] / norm
        offset[2] = rotationMatrix[8] / norm
        offset[8] = -rotationMatrix[8] / norm
        offset[10] = rotationMatrix[10] / norm
    }
}
