package app.chat.onlineservice

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.ChatMessageItemContent
import app.chat.ChatViewModelDelegate
import app.chat.InputPlaceholder
import app.chat.ReceiverNoOpLambda
import app.chat.ResetInputLambda
import com.hh.emo.chat.module.chat.view.ChatMessageVo
import com.hh.emo.lib.res.user.UserInfoResDto
import g0.ComposableCall
import usecase.PagingCarrier

// The pieces that the customer-service page's raw panel (ChatInputPanel, MediaPickerMenu) names: its
// title bar's back, its messages and their notice, the input's hint, change and keyboard actions, and
// the entries of the media menu.

/** Back on the title bar: the chat is marked read and the page closes. */
class TitleBarAction(private val navigator: ChatViewModelDelegate) : () -> Unit {
    override fun invoke() = navigator.finish()
}

/** How the panel reads its states. */
object ChatStateReaders {
    object Messages {
        /** The messages as the paging list takes them. */
        fun pagingOf(messages: State<PagingCarrier<ChatMessageVo>>): PagingCarrier<ChatMessageVo> = messages.value
    }

    /** Whether the media menu shows. */
    fun isExpanded(expanded: MutableState<Boolean>): Boolean = expanded.value
}

private val messageList = ComposableCall("app.chat.onlineservice.ServicePanelPiecesKt", "ServiceMessageList", MessageListContent::class.java, 3)

/**
 * The messages of the customer-service chat in the paging list's box, newest at the bottom
 * ([ServiceMessageList]); a tap on them hides the keyboard and the media menu.
 */
class MessageListContent(
    val expanded: MutableState<Boolean>,
    val keyboardController: SoftwareKeyboardController?,
    val listState: LazyListState,
    val messages: State<PagingCarrier<ChatMessageVo>>,
    val userInfo: State<UserInfoResDto?>,
    val avatar: State<String?>,
    val emojis: State<Map<String, InlineTextContent>>,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        messageList.call(this, composer, 0)
    }
}

/** The list of [content]'s messages, each in its bubble ([ChatMessageItemContent]). */
@Suppress("UNCHECKED_CAST")
@Composable
fun ServiceMessageList(content: MessageListContent) {
    val viewModel = viewModel<ChatViewModelDelegate>()
    val serviceId = remember(viewModel) { viewModel.conversationUserId }.collectAsState(initial = "")
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                detectTapGestures(onPress = {
                    content.keyboardController?.hide()
                    content.expanded.value = false
                })
            },
        state = content.listState,
        reverseLayout = true,
    ) {
        ListComposables.smallItem?.let { item(content = it) }
        items(content.messages.value.dataList) { message ->
            ChatMessageItemContent(message, serviceId, content.userInfo as State<UserInfoResDto>, content.avatar as State<String>, content.emojis)
                .invoke(this, currentComposer, 0)
        }
        ListComposables.largeItem?.let { item(content = it) }
    }
}

/** The notice above the customer-service messages ([ListComposables.tipItem]). */
val ListOverlayContent: @Composable () -> Unit get() = ListComposables.tipItem!!

/** Next on the keyboard does nothing ([ReceiverNoOpLambda]). */
val InputImeAction = ReceiverNoOpLambda

/** Send on the keyboard: the typed text goes out ([ResetInputLambda]). */
typealias SendImeAction = ResetInputLambda

/** The input's hint ([InputPlaceholder]). */
object ChatComposableSingletons {
    val placeholder: @Composable () -> Unit = { InputPlaceholder() }
}

/** An edit of the input: the text, with the cursor at its end. */
class InputValueChange(private val navigator: ChatViewModelDelegate) : (String) -> Unit {
    override fun invoke(text: String) = navigator.setNewContent(text, TextRange(text.length))
}

/** The add button: the keyboard hides and the media menu opens or closes. */
class AddButtonClickAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        expanded.value = !expanded.value
    }
}

/** The picture entry: an image is picked and sent. */
class PictureClickAction(private val navigator: ChatViewModelDelegate, private val context: Context) : () -> Unit {
    override fun invoke() = navigator.toChooseAndSendImageMessage(context)
}

/** The video entry: a video is picked and sent. */
class VideoClickAction(private val navigator: ChatViewModelDelegate, private val context: Context) : () -> Unit {
    override fun invoke() = navigator.toChooseAndSendVideoMessage(context)
}

/** A menu entry's label: a Spacer of [spacing] dp above it, then the text of [textRes]. */
object LabelOutline {
    fun spacedString(modifier: Modifier, spacing: Float, composer: Composer, changed: Int, textRes: Int, textComposer: Composer): String {
        e.b_2.f(v.o1_2.j(modifier, spacing), composer, changed)
        return r6.b_2.V(textRes, textComposer)
    }
}

