/*
 * Keyboard Send action that calls refresh on the chat view model and ignores the action scope.
 */
package app.chat

import androidx.compose.foundation.text.KeyboardActionScope

class ResetInputLambda(
    val viewModel: ChatView
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        viewModel.refresh()
    }
}
