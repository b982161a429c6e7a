/*
 * Collects eventFlow in the given scope, so this keeps running until that scope is cancelled.
 */
package app.withdrawal2

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun PayPageInitEffect(
    scope: CoroutineScope,
    viewModel: WithdrawalViewModel,
    loadingState: FocusManager,
    onDismiss: SoftwareKeyboardController?,
) {
    viewModel.eventFlow.onEach {
        // Forced clearing drops focus even from a field that would keep it.
        loadingState.clearFocus(true)
        onDismiss?.hide()
    }.launchIn(scope)
}
