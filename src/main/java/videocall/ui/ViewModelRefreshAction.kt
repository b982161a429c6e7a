/*
 * Click handler that tells the view model to refresh.
 */
package videocall.ui

class ViewModelRefreshAction(private val viewModel: VideoCallViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
