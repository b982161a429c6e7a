/*
 * Clears the input text by emitting an empty string to inputText, whatever view state is passed.
 */
package beauty2

import com.hh.emo.videocall.module.video_call.domain.ViewState

/**
 * 重置输入框内容的方法
 */
class ResetInputAction(
    val useCase: VideoCallUseCaseImpl
) {
    suspend operator fun invoke(item: ViewState) {
        useCase.inputText.emit("")
    }
}
