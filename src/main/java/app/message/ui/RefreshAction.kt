/*
 * Invoking this calls clearAllConversations directly, not the tryClearAllConversations variant.
 */
package app.message.ui

class RefreshAction(
    private val viewModel: ConversationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.clearAllConversations()
    }
}
