/*
 * Click handler that asks the view model's overlay to show, passing true then false.
 */
package videocall.ui

class ViewModelShowOverlayAction(private val viewModel: VideoCallViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.overlay.showOverlay(true, false)
    }
}
