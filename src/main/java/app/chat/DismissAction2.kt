/*
 * Callback that hides the soft keyboard, if a controller exists, and then immediately calls the
 * view model's onResume with the context.
 */
package app.chat

import android.content.Context
import androidx.compose.ui.platform.SoftwareKeyboardController

class DismissAction2(
    private val view: SoftwareKeyboardController?,
    private val viewModel: ChatViewModelDelegate,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        view?.hide()
        viewModel.onResume(context)
    }
}
