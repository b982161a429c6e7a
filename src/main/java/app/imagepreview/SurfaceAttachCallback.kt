package app.imagepreview

import android.view.SurfaceView

/**
 * [AndroidView.update] callback that binds the [PlayerController] to a SurfaceView only if the page is showing.
 */
internal class SurfaceAttachCallback(
    private val attachView: Boolean,
    private val viewModel: PlayerController
) : (SurfaceView) -> Unit {
    override fun invoke(surfaceView: SurfaceView) {
        // 当前在显示,则设置视图
        if (attachView) {
            viewModel.setSurfaceView(surfaceView)
        }
    }
}
