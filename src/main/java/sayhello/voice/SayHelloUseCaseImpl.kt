/*
 * Builds the combined use case through Kotlin delegation, forwarding UI control, text calls and
 * voice calls to three parts. By default the text and voice parts get the same UiController, each
 * with a null listType, so the text list is requested as "all".
 */
package sayhello.voice

import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import usecase.CommonBaseUseCase

class SayHelloUseCaseImpl(
    private val commonDelegate: UiController =
        UiControllerImpl(),
    private val textUseCase: SayHelloTextUseCase =
        SayHelloTextUseCaseImpl(listType = null, commonDelegate),
    private val voiceUseCase: SayHelloVoiceUseCase =
        SayHelloVoiceUseCaseImpl(listType = null, commonDelegate),
) : CommonBaseUseCase(),
    UiController by commonDelegate,
    SayHelloTextUseCase by textUseCase,
    SayHelloVoiceUseCase by voiceUseCase,
    SayHelloUseCase {

    override suspend fun initData() {

        // 获取文本留言
        textUseCase.loadTextInitData()

        // Voice data loads only after the text load returns; an exception from the text load skips
        // it.
        voiceUseCase.loadVoiceInitData()

    }

    override fun release() {
        super.release()
        commonDelegate.release()
        textUseCase.release()
        voiceUseCase.release()
    }
}
