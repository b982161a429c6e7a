package videocall.prepare

/**
 * Completion callback that asks the view model's UI to finish when given a non-null throwable and
 * ignores null.
 */
internal class CancelHandler(private val viewModel: VideoCallPrepareUseCaseImpl) : (Throwable?) -> Unit {
    override operator fun invoke(t: Throwable?) {
        if (t == null) return
        viewModel.ui.requestFinish()
    }
}
