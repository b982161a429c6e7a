/*
 * Invoking this deletes the conversation by ID through deleteConversation directly, instead of the
 * tryDeleteConversation call that OpenConversationAction makes.
 */
package app.message.ui

import android.content.Context
import com.xiaojinzi.module.base.service.IMConversationDto

class OpenIMConversationAction(
    private val viewModel: ConversationViewModel,
    private val context: Context,
    private val conversation: IMConversationDto
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteConversation(context, conversation.conversationID)
    }
}
