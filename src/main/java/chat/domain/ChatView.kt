package chat.domain

import android.content.Context
import app.mvvm.UiController
import com.hh.emo.chat.module.chat.domain.ChatState
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.x_2
import kotlinx.coroutines.flow.Flow
import s1.w_2
import usecase.PagingStateUseCase

/**
 * Adds chat-specific state, events and actions to paging state, UI control, emoji and unread
 * sources.
 */
interface ChatView: PagingStateUseCase, UiController, EmojiProvider, ChatUnreadSource {
    val targetUserId: Flow<String>
    val avatarUrl: Flow<String?>
    val chatState: a0_2<ChatState>
    val messages: a0_2<w_2>
    val title: a0_2<String>
    val errorEvents: x_2<String>
    val chatTargetEvents: x_2<ChatTarget>
    val userInfoFlow: Flow<UserInfoResDto?>
    val refreshFlow: Flow<Unit>

    fun onResume(context: Context)
    fun onPause(context: Context)
    fun onCreate(context: Context)
    fun setTargetUserId(userId: String)
    fun refresh()
    fun onRetry()
    fun onUserSelected(conversationId: String)
    fun sendTextMessage(messageId: String)
    fun dismissMenu()
    fun openProfile(context: Context)
    fun sendVoiceMessage(content: String, uid: Long)
    fun reportUser(context: Context)

    /**
     * Holds 62 characters: 26 + 26 + 10. The cast relies on plus over these ranges returning an
     * ArrayList.
     */
    companion object ChatIdAlphabet {
        // Lower-case letters, then upper-case letters, then digits.
        val chars: ArrayList<Char> = (('a'..'z') + ('A'..'Z') + ('0'..'9')) as ArrayList<Char>
    }
}
