/*
 * Click handler that asks the view model to show the beauty dialog using the captured context.
 */
package videocall.ui

import android.content.Context

class ShowBeautyDialogAction(
    private val viewModel: VideoCallViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        viewModel.showBeautyDialog(context)
    }
}
