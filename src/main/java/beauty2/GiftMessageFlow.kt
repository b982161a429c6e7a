/*
 * Turns a flow of custom IM messages into a flow of gift messages. Each message's content is
 * unpacked as it arrives, and only gift results are passed on. Collecting this flow collects the
 * upstream through a private collector that wraps the downstream collector. Nothing is buffered,
 * and every collect call starts a new collection of the upstream.
 */
package beauty2

import chat.toEmoChatCustomMessageDto
import com.hh.emo.lib.res.chat.EmoGiftMessageDto
import com.xiaojinzi.module.base.service.IMCustomMessageDto
import com.xiaojinzi.support.ktx.w_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GiftMessageFlow(
    private val upstream: Flow<IMCustomMessageDto>,
) : Flow<EmoGiftMessageDto> {

    override suspend fun collect(collector: FlowCollector<EmoGiftMessageDto>) {
        upstream.collect(GiftMessageCollector(collector))
    }

    private class GiftMessageCollector(
        private val downstream: FlowCollector<EmoGiftMessageDto>,
    ) : FlowCollector<IMCustomMessageDto> {

        override suspend fun emit(message: IMCustomMessageDto) {
            w_2.a("newMessageObservableDto 流收到新消息 message = ${message}", "VideoCallUseCase")
            val unpacked = message.content.toEmoChatCustomMessageDto()
            // Any other unpacked type, including null, fails the is check and is dropped without
            // emitting.
            if (unpacked is EmoGiftMessageDto) {
                downstream.emit(unpacked)
            }
        }
    }
}
