/*
 * Opens the chat/chat route from the given context for one conversation. The conversation's userId
 * is passed as the targetUserId string extra and is read at invoke time.
 */
package app.message.ui

import android.content.Context
import com.hh.emo.home.module.message.view.MessageConversationVo
import com.xiaojinzi.component.impl.Router

class OpenChatRouteAction(
    private val context: Context,
    private val conversation: MessageConversationVo
) : () -> Unit {
    override fun invoke() {
        Router.with(context)
            .hostAndPath("chat/chat")
            .putString("targetUserId", conversation.userId)
            .forward()
    }
}
