/*
 * Routes input actions to an InputState: key events go straight to its stored base input
 * connection, while cursor moves and submitted spans become state callbacks.
 */
package input

import android.view.KeyEvent
import android.view.inputmethod.BaseInputConnection

internal class InputBridge(val state: InputState) : InputHandler {
    override fun dispatchKeyEvent(event: KeyEvent) {
        val connection = state.baseInputConnection.value as BaseInputConnection
        connection.sendKeyEvent(event)
    }

    override fun moveCursor(value: Int) {
        state.onSelectionEvent(SelectionEvent(value))
    }

    override fun submitItems(items: List<ComposingSpan>) {
        state.onSubmitItems(items)
    }
}
