/*
 * Hides the software keyboard whenever the close-keyboard flag string arrives from s_2.b, after
 * non-strings and other strings are filtered out.
 */
package app.chat

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.xiaojinzi.support.ktx.s_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChatViewKeyboardEffect(private val keyboardController: SoftwareKeyboardController?) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Collection runs in a job launched on scope, so invoke returns at once; it ends when
        // scope is cancelled.
        s_2
            .b
            .asStringEventFlow()
            .asCloseKeyboardFlag()
            .let { flow ->
                scope.launch {
                    flow.collect {
                        HideKeyboardEffect(keyboardController)()
                    }
                }
            }

    }
}
