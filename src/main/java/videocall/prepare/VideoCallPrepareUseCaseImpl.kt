package videocall.prepare

import android.content.Context
import android.media.AudioManager
import app.mvvm.BaseUseCase
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.VideoCallApi
import com.hh.emo.lib.res.chat.ChatRoomWithTokenDto
import com.hh.emo.lib.res.chat.EmoVideoCallMessageDto
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.await
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.r_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * The ringing page of a call: the caller's side (a [targetUserId]) invites the other user into the
 * room over IM and waits for the answer; the callee's side (an [incomingInvite]) answers or
 * refuses. Both sides ring and vibrate as the settings say and load the other user's info.
 * The page sets its values right after this is made; the work (on the main thread) starts on its
 * next turn, once they are set.
 */
class VideoCallPrepareUseCaseImpl(
    val ui: UiController = UiControllerImpl(),
) : BaseUseCase(), VideoCallPrepareUseCase, UiController by ui {

    /** The call's room, from the route. */
    val chatRoom: b0_2<ChatRoomWithTokenDto?> = b0_2(null)

    /** The user called, on the caller's side. */
    val targetUserId: b0_2<String?> = b0_2(null)

    /** The invitation, on the callee's side. */
    val incomingInvite: b0_2<EmoVideoCallMessageDto?> = b0_2(null)

    /** The other user's info. */
    val userState: b0_2<UserInfoResDto?> = b0_2(null)

    /** Whether the phone's ringer is switched to silent. */
    val isMuted: Flow<Boolean> = flow {
        val audioManager = n_2.c().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        emit(audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT)
    }

    private val videoCallApi: VideoCallApi
        get() = ServiceManager.requiredGet(VideoCallApi::class.java)

    init {
        videoCallApi.newMessageObservableDto1
            .onEach { IncomingMessageHandler(this).handle(it) }
            .launchIn(scope + r_2())
        scope.launch(r_2()) { InviterInfoFetcher(this@VideoCallPrepareUseCaseImpl).fetch() }
        scope.launch(r_2()) { RingIfEnabled().run() }
        scope.launch(r_2()) { VibrationLoop(this@VideoCallPrepareUseCaseImpl).run() }
        // A failed invitation ends the page
        scope.launch(r_2()) { InviteOnRoomReady(this@VideoCallPrepareUseCaseImpl).run() }
            .invokeOnCompletion(CancelHandler(this))
    }

    override fun observeMuted(): Flow<Boolean> = isMuted

    override fun observeUserInfo(): Flow<UserInfoResDto?> = userState

    override fun observeInviteMessage(): b0_2<EmoVideoCallMessageDto?> = incomingInvite

    override fun observeChatRoom(): b0_2<ChatRoomWithTokenDto?> = chatRoom

    override fun observeInviterId(): b0_2<String?> = targetUserId

    /** The caller hangs up before the answer: the invitation is withdrawn and the page closes. */
    override fun cancelPreparation() {
        scope.launch(r_2()) {
            try {
                val room = chatRoom.value
                val userId = targetUserId.value
                if (room != null && userId != null) {
                    videoCallApi.cancelInvite(userId, room.id)
                }
            } finally {
                ui.requestFinish()
            }
        }
    }

    /** The callee answers: the caller is told, and the call page opens in the room. */
    override fun attach(context: Context) {
        scope.launch(r_2()) {
            val invite = incomingInvite.value ?: return@launch
            videoCallApi.acceptInvite(invite)
            Router.with(context).hostAndPath("videoCall/main")
                .putParcelable("invitee", chatRoom.value)
                .await()
            ui.requestFinish()
        }
    }

    /** The callee refuses: the caller is told and the page closes. */
    override fun detach(context: Context) {
        scope.launch(r_2()) {
            try {
                incomingInvite.value?.let { videoCallApi.refuseInvite(it) }
            } finally {
                ui.requestFinish()
            }
        }
    }

    override fun release() {
        super.release()
        ui.release()
        videoCallApi.stopRing()
    }

}
