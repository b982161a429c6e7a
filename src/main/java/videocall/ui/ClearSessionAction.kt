package videocall.ui

/**
 * Action that hides the loading state of the view model's state holder
 */
class ClearSessionAction(
    private val owner: VideoCallViewModel
) : () -> Unit {
    override fun invoke() {
        // Calls stateHolder directly rather than the view model's own hideLoading.
        owner.stateHolder.hideLoading()
    }
}
