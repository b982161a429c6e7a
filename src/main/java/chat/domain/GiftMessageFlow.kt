/*
 * Wraps an upstream flow of custom messages and re-emits only the parsed EmoGiftMessageDto for
 * messages whose content is a gift. Each collect starts a fresh upstream collection through a
 * private adapting collector.
 */
package chat.domain

import com.hh.emo.lib.res.chat.EmoGiftMessageDto
import com.xiaojinzi.module.base.service.IMCustomMessageDto
import com.xiaojinzi.support.ktx.w_2
import chat.domain.EmojiProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 礼物消息流：只发出自定义消息中的礼物（EmoGiftMessageDto）
 */
class GiftMessageFlow(
    private val upstream: Flow<IMCustomMessageDto>
) : Flow<EmoGiftMessageDto> {

    override suspend fun collect(collector: FlowCollector<EmoGiftMessageDto>) {

        upstream.collect(
            CustomToGiftCollector(downstream = collector)
        )

    }

    private class CustomToGiftCollector(
        private val downstream: FlowCollector<EmoGiftMessageDto>
    ) : FlowCollector<IMCustomMessageDto> {

        override suspend fun emit(value: IMCustomMessageDto) {

            // Logs every incoming custom message, whether it is a gift or not.
            w_2.a.a(
                "newMessageObservableDto 流收到新消息 message = $value",
                "ChatUseCase"
            )

            // Content that does not cast to a gift yields null, so that message is dropped without
            // ending the flow.
            val gift = EmojiProvider.parseCustomMessage(value.getContent()) as? EmoGiftMessageDto

            if (gift != null) {
                downstream.emit(gift)
            }
        }
    }

}
