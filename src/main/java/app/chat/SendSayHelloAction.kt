/*
 * Click action that sends the text of a SayHelloTextDto through the view model's useCase.sayHello.
 */
package app.chat

import com.hh.emo.lib.res.user.SayHelloTextDto

class SendSayHelloAction(
    val viewModel: ChatView,
    val dto: SayHelloTextDto
) : () -> Unit {

    override fun invoke() {
        val content: String = dto.content
        viewModel.useCase.sayHello(content)
    }
}
