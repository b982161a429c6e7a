/*
 * A factory called with a Context that builds a GLSurfaceView with id viewId and lets the facade
 * attach its camera renderer.
 */
package app.videocall.beauty

import android.content.Context
import android.opengl.GLSurfaceView

class CreateSurfaceView(
    private val facade: VideoCallBeautyFacade
) : (Context) -> GLSurfaceView {
    override fun invoke(context: Context): GLSurfaceView {
        val fv = GLSurfaceView(context).apply {
            id = viewId
        }
        // The renderer is set up before the view is returned, so callers always get a prepared
        // view.
        facade.createCameraRenderer(fv)
        return fv
    }
}
