package app.chat

import android.content.Context
import app.chat.item.ChatMessage
import app.mvvm.BaseViewModel
import app.util2.showErrorToast
import chat.domain.ChatUseCaseImpl
import chat.domain.ChatView
import chat.toChatItem
import com.hh.emo.chat.module.chat.view.ChatMessageVo
import com.hh.emo.lib.res.user.SayHelloTextDto
import com.hh.emo.lib.res.user.SayHelloVoiceDto
import com.hh.emo.lib.res.user.UserInfoResDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import usecase.PagingCarrier

/**
 * Every ChatView call is forwarded unchanged to viewModel. This class only adds the mapped
 * flows below, which are built on Dispatchers.IO, and the members the page's pieces call.
 */
class ChatViewModelDelegate private constructor(
    /**
     * It must stay a ChatUseCaseImpl, because chatMessages casts to that type to reach
     * messagesFlow. Any other implementation throws ClassCastException during construction.
     */
    val viewModel: ChatView,
) : BaseViewModel(), ChatView by viewModel {

    constructor() : this(ChatUseCaseImpl())

    /** The chat use case itself. */
    val useCase: ChatUseCaseImpl get() = viewModel as ChatUseCaseImpl

    /** Mapped emoji list: each emoji's inline content under its name. */
    val chatStateHolder = EmojiMapFlow(viewModel.observeEmojis())
        .flowOn(Dispatchers.IO)

    /**
     * Not passed through t(viewModelScope) as chatStateHolder is. flowOn moves only the upstream
     * mapping onto Dispatchers.IO, and collectors still receive items in their own context.
     */
    val chatMessages: Flow<PagingCarrier<ChatMessageVo>> =
        (viewModel as ChatUseCaseImpl).messagesFlow
            .map { carrier -> carrier.map { list -> ChatMessageMapper(list.map { it.toChatItem() }.filterIsInstance<ChatMessage>()) } }
            .flowOn(Dispatchers.IO)

    /** The other side of the chat, for the title bar. */
    val userInfoUseCase = ChatUserInfoUseCase { targetUserInfo }

    /** The say-hello sheet's page: 0 the texts, 1 the voices. */
    private val tabIndex = MutableStateFlow(0)

    fun getTabIndexFlow(): Flow<Int> = tabIndex

    fun setTabIndex(index: Int) {
        tabIndex.value = index
    }

    /** The streamer's text greetings that passed audit, loaded when first watched. */
    fun getMessages(): Flow<List<SayHelloTextDto>> = flow {
        try {
            loadTextInitData()
        } catch (e: Exception) {
            e.showErrorToast()
        }
        emitAll(textList)
    }

    /** The streamer's voice greetings that passed audit, loaded when first watched. */
    fun getPlayResourceList(): Flow<List<SayHelloVoiceDto>> = flow {
        try {
            loadVoiceInitData()
        } catch (e: Exception) {
            e.showErrorToast()
        }
        emitAll(voiceListObservableDTO.map { it.orEmpty() })
    }

    /** Back: the chat is marked read and the page closes. */
    fun onBackClick() = finish()

    /** More: the chat detail of the other user. */
    fun onMoreClick(context: Context) = showContextMenu(context)

    /** The unread count of the page goes back to 0. */
    fun clearUnread() {
        unreadCount.value = 0
    }

    /** A tapped emoji goes into the input (as [addEmoji]). */
    fun showError(emoji: String) = addEmoji(emoji)

    /** A new message in the list: it scrolls back to the newest one. */
    val refreshFlow: Flow<Unit> get() = useCase.refreshSignal

    /** What retries the page's first load ([onRetry]). */
    val controller: ChatViewModelDelegate get() = this

    fun onRetry() = retryInit()

    /** The gift entry: the gift page for the other user. */
    fun onCreate(context: Context) = toSendGiftView(context)

    /** The video entry: a video call with the other user. */
    fun onResume(context: Context) = toVideoCall(context)

    /** Send on the keyboard: the typed text goes out. */
    fun refresh() = sendCurrentInputMessage()

}

/** Where the chat page reads the other side's info. */
fun interface ChatUserInfoUseCase {
    fun getUserInfoFlow(): Flow<UserInfoResDto?>
}
