/*
 * Suspend effect block run with a coroutine scope: it first requests focus through the captured
 * requester, then shows the soft keyboard when a controller is available.
 */
package videocall.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

class SendMessageEffect(
    private val focusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }
}
