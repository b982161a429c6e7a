/*
 * Declares the call-preparation contract: attaching and detaching a Context, streams for muted
 * state, user info, the incoming invite message, the chat room and the inviter id, and a cancel
 * action. It also takes on Releasable and UiController, so implementers supply release and
 * UI-control behaviour as well.
 */
package videocall.prepare

import android.content.Context
import com.hh.emo.lib.res.chat.ChatRoomWithTokenDto
import com.hh.emo.lib.res.chat.EmoVideoCallMessageDto
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.support.ktx.x_2
import app.mvvm.UiController
import app.mvvm.Releasable
import kotlinx.coroutines.flow.Flow

interface VideoCallPrepareUseCase : Releasable, UiController {

    fun attach(context: Context)
    fun detach(context: Context)

    fun observeMuted(): Flow<Boolean>

    fun observeUserInfo(): Flow<UserInfoResDto?>

    fun observeInviteMessage(): x_2<EmoVideoCallMessageDto?>

    fun observeChatRoom(): x_2<ChatRoomWithTokenDto?>

    fun observeInviterId(): x_2<String?>

    fun cancelPreparation()

}
