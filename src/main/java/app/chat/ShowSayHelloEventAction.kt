/*
 * Builds a no-argument action that hides the soft keyboard and clears focus, then calls s_2.b.g
 * with the say-hello flag.
 */
package app.chat

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.xiaojinzi.support.ktx.s_2

fun ShowSayHelloEventAction(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
): () -> Unit {
    return {
        keyboardController?.hide()
        // Passing true forces focus to clear even when the focused element would keep it.
        focusManager.clearFocus(true)
        s_2.b.g("EmoChatShowSayHelloEventFlag")
    }
}
