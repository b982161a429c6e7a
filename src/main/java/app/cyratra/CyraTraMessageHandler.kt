/*
 * Applies one incoming message to the list in useCase.cyraTraList: type 1 puts the converted item
 * at the front, type 2 removes it, and other types leave the list alone. Each change is made on a
 * mutable copy of the first value read from that flow, and the copy is then emitted back. When a
 * new type-1 item arrives while cyraTraEnabled is true, the sound in cyraTraSoundFile is played,
 * after being copied from a raw resource if the file is missing.
 */
package app.cyratra

import app.service.AudioPlayer
import app.service.ContentSetter
import com.hh.emo.R
import com.hh.emo.lib.res.chat.EmoCyraTraItemMessageDto
import com.xiaojinzi.component.impl.service.ServiceManager
import mapper.toCyraTraDto
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.w_2
import kotlinx.coroutines.flow.first
import java.io.FileOutputStream

internal class CyraTraMessageHandler(
    private val useCase: CyraTraUseCaseImpl
) {
    suspend operator fun invoke(message: EmoCyraTraItemMessageDto) {
        val cyraTraList = useCase.cyraTraList.first()
        when (message.type) {
            1 -> {

                // Duplicates are found by equals on the converted item; an item already in the
                // list is logged and dropped here, so no emit and no sound follow.
                if (cyraTraList.contains(message.content.toCyraTraDto())) {
                    w_2.a.a("new message = $message", "CyraTraUseCase")
                    return
                }

                // 创建一个新的可变列表，此列表将包含新的订单
                val updatedOrderList = cyraTraList.toMutableList().apply {
                    // 新的订单
                    add(0, message.content.toCyraTraDto())
                }

                useCase.cyraTraList.emit(updatedOrderList) // 更新状态

                if (useCase.cyraTraEnabled.value) {
                    // 开启播放声音
                    if (!useCase.cyraTraSoundFile.exists()) {
                        // call to IO
                        n_2.c().resources.openRawResource(R.raw.emo_rob_order1)
                            .use { inputStream ->
                                // 将资源文件复制到指定文件
                                FileOutputStream(useCase.cyraTraSoundFile).use { outputStream ->
                                    ContentSetter.copy(inputStream, outputStream)
                                }
                            }
                    }
                    ServiceManager.requiredGet(AudioPlayer::class.java).startPlay(
                        useCase.cyraTraSoundFile,
                        false
                    )
                }
            }

            2 -> {

                // remove drops only the first equal item; if none matches, an unchanged copy is
                // still emitted.
                val updatedOrderList = cyraTraList.toMutableList().apply {
                    // 移除订单
                    remove(message.content.toCyraTraDto())
                }

                useCase.cyraTraList.emit(updatedOrderList)
            }

            else -> {}
        }

        w_2.a.a("new message = $message", "CyraTraUseCase")
    }
}
