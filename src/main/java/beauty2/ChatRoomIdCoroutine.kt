/*
 * Builds a text of the form "userId,roomId" from the current user info and the use case's room
 * state, and stores it as the use case's message text.
 */
package beauty2

import app.service2.UserService
import c0.c1_2
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.o

class ChatRoomIdCoroutine constructor(
    private val videoCallUseCase: VideoCallUseCaseImpl,
) {
    suspend operator fun invoke() {
        val chatRoom = c1_2.D(videoCallUseCase.roomState)
        val userInfoDto = c1_2.D(ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto)
        if (userInfoDto == null) {
            o.a.a("videoCall")
        } else {
            // Example: user 42 in room 7 gives "42,7". When the user info is null, nothing is
            // written here.
            videoCallUseCase.messageTextObservable.value =
                "${userInfoDto.userId},${chatRoom.id}"
        }
    }
}
