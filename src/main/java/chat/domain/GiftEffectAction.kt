/*
 * Looks up the latest messages with the chat target and picks the first one that was received, is
 * not yet read, is a custom message and parses as a gift. It routes to the gift effect page with
 * that gift's effect URL, then marks the conversation read and reloads chat state and extras
 * through the use case.
 */
package chat.domain

import android.app.Activity
import app.service.IMService
import com.hh.emo.lib.res.chat.EmoGiftMessageDto
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.service.IMCustomMessageDto
import com.xiaojinzi.support.ktx.o
import coroutine.awaitFirst
import chat.domain.EmojiProvider

/**
 * 打开未读礼物消息的特效，然后标记已读
 */
class GiftEffectAction(
    private val useCase: ChatUseCaseImpl
) {
    suspend fun invoke() {
        val chatService = ServiceManager.get(IMService::class.java)

        // Without the IM service, the target id is not awaited and the list stays empty.
        val list = chatService?.let {
            val targetUserId = awaitFirst(useCase.targetUserIdFlow)
            it.getLastMessageListIgnoreError(targetUserId, 20)
        } ?: emptyList()
        val giftUrl = list.filter { !it.isSelf }.filter { !it.isSelfRead }
            .filterIsInstance<IMCustomMessageDto>()
            .firstNotNullOfOrNull {
                val output = EmojiProvider.parseCustomMessage(it.getContent()) as? EmoGiftMessageDto
                output
            }

        giftUrl?.let {
            o.a.b()
                ?.let { activityContext: Activity ->
                    Router
                        .with(activityContext)
                        .hostAndPath("giftEffect/main")
                        ?.putString("url", it.effectUrl)
                        ?.forward()
                }
        }

        // Runs whether or not a gift was found or the route opened.
        useCase.markC2CMessageRead()
        useCase.loadChatState()
        useCase.loadChatExtras()
    }
}
