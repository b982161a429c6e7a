/*
 * Lifecycle callback that hides the soft keyboard on ON_PAUSE and on every later enum constant:
 * ON_STOP, ON_DESTROY and ON_ANY.
 */
package app.chat

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.Lifecycle

private class PauseHandler(
    private val view: SoftwareKeyboardController?,
) : (Lifecycle.Event) -> Unit {
    override fun invoke(event: Lifecycle.Event) {
        if (event >= Lifecycle.Event.ON_PAUSE) {
            view?.hide()
        }
    }
}
