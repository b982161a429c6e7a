/*
 * Launches a coroutine that hides the soft keyboard, waits 200 ms, then calls the view model's
 * onCreate. Cancelling the scope during the wait skips onCreate.
 */
package app.chat

import android.content.Context
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedDismissLauncher(
    private val scope: CoroutineScope,
    private val view: SoftwareKeyboardController?,
    private val viewModel: ChatViewModelDelegate,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            view?.hide()
            delay(200)
            viewModel.onCreate(context)
        }
    }
}
