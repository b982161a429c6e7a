package input

import android.view.inputmethod.InputConnection
import androidx.compose.runtime.mutableStateOf

/** One run of composing text (its range in the text). */
data class ComposingSpan(val start: Int, val end: Int)

/** The cursor moved by [value] characters. */
data class SelectionEvent(val value: Int)

/** What a text field's input bridge hands on: keys, cursor moves and composing spans. */
interface InputHandler {
    fun dispatchKeyEvent(event: android.view.KeyEvent)
    fun moveCursor(value: Int)
    fun submitItems(items: List<ComposingSpan>)
}

/**
 * A text field's input state: the IME connection, the cursor position and the composing spans
 * the IME submitted.
 */
class InputState {

    /** The connection the IME talks to, once the field has focus. */
    val baseInputConnection = mutableStateOf<InputConnection?>(null)

    val cursor = mutableStateOf(0)

    val composingSpans = mutableStateOf<List<ComposingSpan>>(emptyList())

    fun onSelectionEvent(event: SelectionEvent) {
        cursor.value = (cursor.value + event.value).coerceAtLeast(0)
    }

    fun onSubmitItems(items: List<ComposingSpan>) {
        composingSpans.value = items
    }
}
