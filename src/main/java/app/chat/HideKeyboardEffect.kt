/*
 * Hides the software keyboard when invoked; with a null controller it does nothing.
 */
package app.chat

import androidx.compose.ui.platform.SoftwareKeyboardController

class HideKeyboardEffect(
    private val keyboardController: SoftwareKeyboardController?
) {
    operator fun invoke() {
        keyboardController?.hide()
    }
}
