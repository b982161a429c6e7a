/*
 * Keyboard action callback that does nothing; it is used for the Next action.
 */
package app.chat

import androidx.compose.foundation.text.KeyboardActionScope

object ReceiverNoOpLambda : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
    }
}
