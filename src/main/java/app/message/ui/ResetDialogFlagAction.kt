/*
 * Invoking this writes false into the view model's hasConversations state.
 */
package app.message.ui

class ResetDialogFlagAction(
    private val viewModel: ConversationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.hasConversations.value = false
    }
}
