package app.imagepreview

import app.player.PlayerStateHolder

import android.view.SurfaceView

/**
 * [AndroidView.update] callback that binds the [PlayerStateHolder] to a SurfaceView only if the page is showing.
 */
internal class SurfaceAttachCallback(
    private val attachView: Boolean,
    private val viewModel: PlayerStateHolder
) : (SurfaceView) -> Unit {
    override fun invoke(surfaceView: SurfaceView) {
        // 当前在显示,则设置视图
        if (attachView) {
            viewModel.setSurfaceView(surfaceView)
        }
    }
}
