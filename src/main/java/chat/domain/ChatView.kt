/*
 * Declares everything a chat screen binds to: paging state, UI control, emoji supply and the
 * unread count. It also exposes streams that describe the conversation partner and the title. It
 * adds commands for editing the input and for sending text, voice, image, video and gift content.
 * The send commands act on state that implementations keep behind these flows.
 */
package chat.domain

import android.content.Context
import app.mvvm.UiController
import com.hh.emo.chat.module.chat.domain.ChatState
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.x_2
import kotlinx.coroutines.flow.Flow
import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.flow.MutableSharedFlow
import usecase.PagingStateUseCase

interface ChatView: PagingStateUseCase, UiController, EmojiProvider, ChatUnreadSource {
    val chatTargetEvents: x_2<ChatTarget>
    val targetUserId: x_2<String?>
    val conversationUserId: Flow<String>
    val targetUserInfo: Flow<UserInfoResDto>
    val targetTitle: Flow<String?>
    /**
     * Any holder of this view can emit into it, because it is exposed as a MutableSharedFlow.
     */
    val messageSentEvent: MutableSharedFlow<Unit>
    val chatState: a0_2<ChatState>
    val title: a0_2<String>
    val messages: a0_2<TextRange>

    fun showContextMenu(context: Context)
    fun setNewContent(content: String, selection: TextRange)
    fun sendVoiceMessage(url: String)
    fun finish()
    fun addEmoji(emoji: String)
    fun sendTextMessage(text: String)
    fun sendCurrentInputMessage()
    fun toChooseAndSendImageMessage(context: Context)
    fun toChooseAndSendVideoMessage(context: Context)
    fun toSendGiftView(context: Context)
    fun toVideoCall(context: Context)
    fun prepareRollback()

    /**
     * Holds 62 characters in total: 26 lower-case letters, 26 upper-case letters and 10 digits.
     */
    companion object ChatIdAlphabet {
        // Lower-case letters, then upper-case letters, then digits.
        val chars: ArrayList<Char> = (('a'..'z') + ('A'..'Z') + ('0'..'9')) as ArrayList<Char>
    }
}
