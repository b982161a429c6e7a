package app.videocall.result2

/**
 * Callback that asks the given view model to finish by calling toFinish.
 */
internal class RefreshAction(private val viewModel: VideoCallResultViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.toFinish()
    }
}
