/*
 * Handles an incoming gift message by building an animation entry from the target user's icon and
 * the message's fields, emitting it, then routing to the gift effect page.
 */
package beauty2

import app.service2.UserIdStore
import com.hh.emo.lib.res.chat.EmoGiftMessageDto
import com.hh.emo.videocall.module.video_call.domain.GiftAnimInfoDto
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import flowutils.awaitFirst

class GiftEffectShower(private val useCaseImpl: VideoCallUseCaseImpl) {
    suspend fun show(gift: EmoGiftMessageDto) {
        val userId = ServiceManager.requiredGet(UserIdStore::class.java)
        // Waits for the first target user id, which picks the icon through the store lookup.
        val targetUserId = useCaseImpl.targetUserIdState.awaitFirst()
        val giftAnim = GiftAnimInfoDto(
            userIcon = userId.getByUserId(targetUserId),
            nick = gift.nickName,
            desc = gift.giftName,
            gift = gift.imageUrl,
        )
        useCaseImpl.giftAnimFlow.emit(giftAnim)
        // Opens the gift effect page on top of the current activity
        com.xiaojinzi.support.ktx.o.a.b()?.let { activity ->
            Router.with(activity)
                .hostAndPath("giftEffect/main")
                ?.putString("url", gift.effectUrl)
                ?.forward()
        }
    }
}
