/*
 * Watches a video call from the server side: it reads the room once from the use case, then polls
 * that room after each fixed delay and hangs up when the server reports a terminal state.
 */
package beauty2

import app.service2.AppApi
import kotlinx.coroutines.delay
import com.hh.emo.lib.res.chat.ChatRoomWithTokenDto
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class CallStatusWatcher(private val useCaseImpl: VideoCallUseCaseImpl) {
    // Polls the room state every 6 seconds and hangs up once the call has ended on the server side
    suspend fun watch(scope: CoroutineScope) {
        // The room is read only once, so every poll uses this first id even if roomState changes
        // later.
        val chatRoom: ChatRoomWithTokenDto = useCaseImpl.roomState.first()
        while (scope.isActive) {
            delay(6000L)
            try {
                val api = ServiceManager.requiredGet(AppApi::class.java)
                val room = api.getVideoCallRoom(chatRoom.id)
                when (room.state) {
                    "hangup", "canceled", "busy", "refused" -> {
                        useCaseImpl.hangup(false, true).join()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
