/*
 * Stateless shared factory giving AndroidView a new SurfaceView each call.
 */
package app.imagepreview

import android.content.Context
import android.view.SurfaceView

internal object SurfaceViewFactory : (Context) -> SurfaceView {
    override fun invoke(it: Context): SurfaceView = SurfaceView(it)
}
