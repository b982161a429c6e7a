/*
 * Click callback that passes the tapped emoji's name to viewModel.showError.
 */
package app.chat

import com.hh.emo.chat.module.chat.domain.EmojiDTO

class EmojiClickAction(private val viewModel: ChatViewModel, private val emoji: EmojiDTO) :
    () -> Unit {
    override fun invoke() {
        emoji.name.let {
            viewModel.showError(it)
        }
    }
}
