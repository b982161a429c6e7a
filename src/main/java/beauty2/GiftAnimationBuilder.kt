/*
 * Turns a gift item into an animation entry for the current user and emits it on the use case's
 * gift animation flow.
 */
package beauty2

import app.service2.UserService
import com.hh.emo.lib.res.main.GiftItemResDto
import com.hh.emo.lib.res.user.UserInfoResDto
import com.hh.emo.videocall.module.video_call.domain.GiftAnimInfoDto
import com.xiaojinzi.component.impl.service.ServiceManager
import flowutils.awaitFirstNullable

class GiftAnimationBuilder(private val useCaseImpl: VideoCallUseCaseImpl) {
    suspend fun build(gift: GiftItemResDto) {
        // Takes the first user info, which may be null; then icon and nick stay null while the
        // gift fields are still filled.
        val userInfo: UserInfoResDto? = ServiceManager.requiredGet(UserService::class.java)
            .userInfoObservableDto.awaitFirstNullable()
        val giftAnim = GiftAnimInfoDto(
            userIcon = userInfo?.userIconUrl,
            nick = userInfo?.userName,
            desc = gift.name,
            gift = gift.image,
        )
        useCaseImpl.giftAnimFlow.emit(giftAnim)
    }
}
