/*
 * Loads the gift list for the user-detail use case. It waits for user info, picks a call direction
 * from whether that user is a streamer, fetches gifts from AppApi and emits them into gifts.
 */
package user.detail.usecase

import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.service2.AppApi
import app.service2.VideoCallDirection

internal suspend fun UserDetailUseCaseImpl.loadGiftData() {
    try {
        // Suspends until the first non-null user info arrives, so an early call waits instead of
        // failing.
        val userInfo: UserInfoResDto = userInfo.filterNotNull().first()
        val service = ServiceManager.requiredGet(AppApi::class.java)
        // A streamer gets Received and any other user gets Send.
        val direction = if (userInfo.isStreamer()) VideoCallDirection.Received else VideoCallDirection.Send
        val data = service.getGiftList(userId.value, direction)
        gifts.emit(data)
    } catch (e: Exception) {
        // Failures are ignored, the gift list keeps its previous content
    }
}
