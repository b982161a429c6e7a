/*
 * Supplies the chat's unread counter and its say-hello features. It passes the text and voice
 * say-hello interfaces through to their implementations, and both of them share one UI controller.
 * The public constructor creates that controller, the private one builds both use cases around it,
 * and release tears down the base, the controller and both use cases.
 */
package chat.domain

import app.mvvm.BaseUseCase
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.h0_2
import sayhello.voice.SayHelloTextUseCase
import sayhello.voice.SayHelloTextUseCaseImpl
import sayhello.voice.SayHelloVoiceUseCase
import sayhello.voice.SayHelloVoiceUseCaseImpl

class ChatViewModel private constructor(
    val uiController: UiController,
    val sayHelloTextUseCase: SayHelloTextUseCase,
    val sayHelloVoiceUseCase: SayHelloVoiceUseCase,
) : BaseUseCase(),
	SayHelloTextUseCase by sayHelloTextUseCase,
	SayHelloVoiceUseCase by sayHelloVoiceUseCase,
	ChatUnreadSource {

    /**
     * Callers cannot inject their own controller or use cases.
     */
    constructor() : this(UiControllerImpl())

    // Both say-hello use cases share the same UI controller.
    private constructor(uiController: UiController) : this(
        uiController,
        SayHelloTextUseCaseImpl("succeed", uiController),
        SayHelloVoiceUseCaseImpl("succeed", uiController),
    )

    override val unreadCount: b0_2<Int> = h0_2.a(0, false) as b0_2<Int>

    /**
     * The shared controller is released once here, even though both use cases were built with it.
     */
    override fun release() {
        super<BaseUseCase>.release()
        uiController.release()
        sayHelloTextUseCase.release()
        sayHelloVoiceUseCase.release()
    }
}
