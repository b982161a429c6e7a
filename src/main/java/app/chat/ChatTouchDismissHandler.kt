/*
 * On each ACTION_DOWN touch this resets chatState to ChatState.Normal, calls
 * keyboardController.c() when a controller is present, and calls focusState.b(true). It returns
 * false for every event, ACTION_DOWN included.
 */
package app.chat

import android.view.MotionEvent
import androidx.compose.ui.platform.x1_2
import androidx.compose.ui.platform.c
import u0.b
import com.hh.emo.chat.module.chat.domain.ChatState
import kotlin.jvm.internal.Lambda

class ChatTouchDismissHandler(
    @JvmField val chatState: ChatViewModelDelegate,
    @JvmField val keyboardController: x1_2?,
    @JvmField val focusState: u0.i_2
) : Lambda<Boolean>(1), Function1<MotionEvent, Boolean> {
    override fun invoke(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            chatState.chatState.value = ChatState.Normal
            keyboardController?.c()
            focusState.b(true)
        }
        return false
    }
}
