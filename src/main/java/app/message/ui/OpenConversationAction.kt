/*
 * Invoking this passes the conversation's ID to the view model's tryDeleteConversation, which
 * forwards it to the delegate.
 */
package app.message.ui

import android.content.Context
import com.hh.emo.home.module.message.view.MessageConversationVo

class OpenConversationAction(
    private val viewModel: ConversationViewModel,
    private val context: Context,
    private val conversation: MessageConversationVo
) : () -> Unit {
    override fun invoke() {
        // 尝试删除该会话
        viewModel.tryDeleteConversation(context, conversation.conversationID)
    }
}
