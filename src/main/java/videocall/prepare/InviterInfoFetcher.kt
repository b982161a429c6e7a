/*
 * Loads the other party's user info and publishes it to the view model's userState.
 */
package videocall.prepare

import app.service2.AppApi as UserApi
import com.xiaojinzi.component.impl.service.ServiceManager

internal class InviterInfoFetcher(private val viewModel: VideoCallPrepareUseCaseImpl) {
    suspend fun fetch() {
        // Prefers the target user id, then the inviter from the incoming invite; with neither it
        // returns without emitting.
        val targetUserId = viewModel.targetUserId.value
            ?: viewModel.incomingInvite.value?.inviter
            ?: return
        viewModel.userState.emit(
            ServiceManager.requiredGet(UserApi::class.java).getUserInfo(targetUserId)
        )
    }
}
