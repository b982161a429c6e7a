/*
 * Handles back presses for the chat screen. In say-hello mode it only sends a fixed flag string to
 * s_2.b.g; otherwise it acts on the current ChatState.
 */
package app.chat

import androidx.compose.runtime.State
import com.hh.emo.chat.module.chat.domain.ChatState
import com.xiaojinzi.support.ktx.s_2

class BackPressAction(
    private val isSayHello: Boolean,
    private val viewModel: ChatViewModel,
    private val chatState: State<ChatState>
) : () -> Unit {
    override fun invoke() {
        if (isSayHello) {
            //需要退出sayHello
            s_2.b.g("EmoChatCloseSayHelloEventFlag")
        } else {
            // Reads the passed-in State but writes through viewModel.chatState; states other than
            // Emoji and Normal do nothing.
            when (chatState.value) {
                ChatState.Emoji -> {
                    //表情状态，回退到普通
                    viewModel.chatState.value = ChatState.Normal
                }
                ChatState.Normal -> {
                    //普通状态，回退时重置红点
                    viewModel.clearUnread()
                }
                else -> {}
            }
        }
    }
}
