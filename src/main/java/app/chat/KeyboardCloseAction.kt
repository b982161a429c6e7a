/*
 * Click callback that only calls viewModel.clearUnread, with no keyboard handling itself.
 */
package app.chat

class KeyboardCloseAction(private val viewModel: ChatViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearUnread()
    }
}
