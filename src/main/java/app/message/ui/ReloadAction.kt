/*
 * Invoking this forwards to tryClearAllConversations through the view model.
 */
package app.message.ui

class ReloadAction(
    private val viewModel: ConversationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.tryClearAllConversations()
    }
}
