/*
 * Invoking this action clears the view model's selected conversation by setting it to null.
 */
package app.message.ui

class ClearSelectedConversationAction(
    private val viewModel: ConversationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.selectedConversation.value = null
    }
}
