package videocall.ui

import android.content.Context

/**
 * Opens the beauty dialog using the context captured at construction.
 */
class ShowBeautyDialogAction(
    private val viewModel: VideoCallViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // The second argument is fetched on each call, not captured in advance.
        viewModel.showBeautyDialog(context, q6.b_2.k())
    }
}
