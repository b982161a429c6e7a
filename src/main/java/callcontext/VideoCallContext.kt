package callcontext

import app.service2.VideoCallApi
import com.hh.emo.lib.res.chat.EmoVideoCallMessageDto
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The invitations to a call that wait for the ringing page, newest last. An invitation that
 * arrives while the app is in the foreground is put in [foregroundInviteChannel]: it becomes the
 * current one and its ringing page pops up; one the caller withdrew is removed.
 */
object VideoCallContext {

    private val invites = mutableListOf<EmoVideoCallMessageDto>()

    val foregroundInviteChannel: Channel<EmoVideoCallMessageDto> = Channel(Channel.UNLIMITED)

    /** The newest invitation that is still waiting, or null. */
    val currentInvitedInfo: EmoVideoCallMessageDto?
        get() = synchronized(invites) { invites.lastOrNull() }

    fun removeInvite(chatId: String) {
        synchronized(invites) { invites.removeAll { it.chatId == chatId } }
    }

    init {
        GlobalScope.launch {
            for (invite in foregroundInviteChannel) {
                synchronized(invites) { invites += invite }
                ServiceManager.get(VideoCallApi::class.java)?.tryPopVideoCallPage(null, true)
            }
        }
    }

}
