/*
 * Click handler that asks the view model's overlay to dismiss itself, passing the captured
 * context.
 */
package videocall.ui

import android.content.Context

class DismissOverlayAction(
    private val viewModel: VideoCallViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        viewModel.overlay.dismiss(context)
    }
}
