/*
 * Click handler that hides the soft keyboard when a controller exists, then replaces the view
 * state with the result of its back().
 */
package videocall.ui

import androidx.compose.ui.platform.SoftwareKeyboardController

class BackAndDismissAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: VideoCallViewModel,
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        viewModel.viewState.value = viewModel.viewState.value.back()
    }
}
