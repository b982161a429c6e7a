/*
 * Sends the call invite once the chat room is available: it waits for a room, then invites the
 * target user into it.
 */
package videocall.prepare

import app.service2.VideoCallApi
import com.hh.emo.lib.res.chat.ChatRoomWithTokenDto
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal class InviteOnRoomReady(private val viewModel: VideoCallPrepareUseCaseImpl) {
    suspend fun run() {
        // Suspends until chatRoom emits its first non-null value, so invite always gets a real
        // room id.
        val room: ChatRoomWithTokenDto = viewModel.chatRoom.valueStateFlow.filterNotNull().first()
        // With no target user id nothing is sent.
        viewModel.targetUserId.value?.let { targetUserId ->
            ServiceManager.requiredGet(VideoCallApi::class.java).invite(targetUserId, room.id)
        }
    }
}
