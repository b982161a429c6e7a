package app.chat

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import app.service2.UserService
import chat.domain.ChatTarget
import com.hh.emo.R
import com.hh.emo.chat.module.chat.domain.ChatState
import com.hh.emo.chat.module.chat.view.ChatMessageVo
import com.hh.emo.lib.res.user.SayHelloVoiceDto
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.s_2
import g0.ComposableCall
import io.clickableItem
import keyboard.KeyboardObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import list.ChatListData
import usecase.PagingCarrier

// The chat page's body and the pieces that ChatViewContent names: they give the raw and
// decompiled pieces of this package (ChatViewContent, ChatViewContent2, EmojiPanelVisibility,
// ChatMessageItemContent, VoiceMessageItem) the states and actions they take.

/**
 * The chat itself, in the page's frame under the title bar ([sayHelloDialogHost]): the messages,
 * the say-hello chip of a streamer, the input with its emoji and send, the entries of a user chat
 * and the emoji panel ([ChatViewContent]) above the marquee [notice].
 */
@Composable
fun ChatViewBody(notice: String, listState: LazyListState) {
    val viewModel = viewModel<ChatViewModelDelegate>()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val target by viewModel.chatTargetEvents.collectAsState(initial = null)
    val messages = viewModel.chatMessages.collectAsState(initial = PagingCarrier())
    val loading = viewModel.useCase.conversationLoadState.collectAsState(initial = false)
    val me = remember { ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto }.collectAsState(initial = null)
    val keyboardShows = remember { mutableStateOf(false) }
    KeyboardObserver { keyboardShows.value = it }
    val chatState = viewModel.chatState.collectAsState(initial = ChatState.Normal)
    val page = remember { derivedStateOf { chatState.value.ordinal } }
    val emojiPanel = remember { derivedStateOf { chatState.value == ChatState.Emoji } }
    val input = viewModel.title.collectAsState(initial = "")
    val selection = viewModel.messages.collectAsState(initial = null as TextRange?)
    // The view model's finish, loading and tip events ([ContentViewObserver]), with the page's loading dialog.
    val loadingDialog = remember { mutableStateOf<android.app.Dialog?>(app.loading.LoadingDialog(context)) }
    DisposableEffect(Unit) {
        onDispose {
            loadingDialog.value?.dismiss()
            loadingDialog.value = null
        }
    }
    LaunchedEffect(viewModel) {
        ContentViewObserver(viewModel, context, loadingDialog).observe(this)
        ChatViewKeyboardEffect(keyboardController)(this)
        ChatViewScrollEffect(viewModel, listState)(this)
    }
    // Back closes the emoji panel first ([BackPressAction]).
    BackHandler(enabled = chatState.value == ChatState.Emoji, onBack = BackPressAction(false, viewModel, chatState))
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        ChatViewContent(
            hostState = this,
            onCompleted = {},
            content = notice,
            viewModel = viewModel,
            focusManager = keyboardController,
            listState = focusManager,
            scrollState = listState,
            messagesState = messages,
            loadingState = loading,
            userInfoState = me,
            keyboardState = keyboardShows,
            pageState = page,
            showInput = target == ChatTarget.Chat,
            showSend = emojiPanel.value,
            inputTextState = input,
            selectionState = selection,
            coroutineScope = scope,
            context = context,
            panelState = emojiPanel,
        )()
    }
}

/**
 * The messages of [messagesState], newest first, each in the bubble of its type
 * ([ChatMessageItemContent]) with the other side's id and avatar and the signed-in user
 * ([userInfoState]).
 */
@Suppress("UNUSED_PARAMETER")
fun LazyListScope.ChatListContent(
    scrollState: LazyListState,
    messagesState: State<ChatListData>,
    loadingState: State<Boolean>,
    userInfoState: State<UserInfoResDto?>,
    keyboardState: State<Boolean>,
    pageState: State<Int>,
) {
    items(messagesState.value.dataList) { message ->
        val viewModel = viewModel<ChatViewModelDelegate>()
        val otherId = remember(viewModel) { viewModel.conversationUserId }.collectAsState(initial = "")
        val otherAvatar = remember(viewModel) { viewModel.useCase.targetAvatarFlow }.collectAsState(initial = null)
        val emojis = viewModel.chatStateHolder.collectAsState(initial = emptyMap())
        @Suppress("UNCHECKED_CAST")
        ChatMessageItemContent(message, otherId, userInfoState as State<UserInfoResDto>, otherAvatar as State<String>, emojis)
            .invoke(this, currentComposer, 0)
    }
}

/** The input's hint. */
@Composable
fun InputPlaceholder() {
    Text(text = stringResource(R.string.res_str_chat_input_hint), style = MaterialTheme.typography.body1.copy(color = Color(0xFFBBBBBB)))
}

/** The send button beside the input: the typed text goes out. */
@Composable
fun SendButton(viewModel: ChatViewModelDelegate) {
    Text(
        text = stringResource(R.string.res_str_send),
        modifier = Modifier
            .padding(start = 6.dp)
            .clip(RoundedCornerShape(15.dp))
            .background(MaterialTheme.colors.primary)
            .clickableItem { viewModel.sendCurrentInputMessage() }
            .padding(horizontal = 12.dp, vertical = 6.dp),
        style = MaterialTheme.typography.body2.copy(color = Color.White),
    )
}

private val sendButtonCall = ComposableCall("app.chat.ChatViewBodyKt", "SendButton", ChatViewModelDelegate::class.java, 3)

/** [SendButton] as the customer-service input row's animated content, called with its Composer. */
class SendButtonContent(private val viewModel: ChatViewModelDelegate) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        sendButtonCall.call(viewModel, composer, 0)
    }
}

/** The entries of a user chat under the input: recharge, gift and video ([ChatViewContent2]). */
@Composable
fun AnimatedVisibilityScope.InputToolBar(
    keyboardController: SoftwareKeyboardController?,
    context: Context,
    scope: CoroutineScope,
    viewModel: ChatViewModelDelegate,
) {
    with(ChatViewContent2(keyboardController, context, scope, viewModel)) { invoke() }
}

/** The emoji panel ([EmojiPanelVisibility]) while [panelState] holds. */
@Composable
fun AnimatedVisibilityScope.ControlPanel(panelState: State<Boolean>, viewModel: ChatViewModelDelegate) {
    val emojis = remember(viewModel) { viewModel.observeEmojis() }.collectAsState(initial = emptyList())
    if (panelState.value) {
        EmojiPanelVisibility(emojis, viewModel).invoke(this, currentComposer, 0)
    }
}

/**
 * The smile beside the input: the keyboard hides, the focus clears, and the emoji panel opens (or
 * closes when it shows).
 */
fun EmojiClickAction(
    scope: CoroutineScope,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    viewModel: ChatViewModelDelegate,
): () -> Unit = {
    scope.launch {
        keyboardController?.hide()
        focusManager.clearFocus(true)
        viewModel.chatState.value = if (viewModel.chatState.value == ChatState.Emoji) ChatState.Normal else ChatState.Emoji
    }
}

/** The say-hello chip: the keyboard hides and the say-hello sheet opens ([ShowSayHelloEventAction]). */
fun HideKeyboardAction(keyboardController: SoftwareKeyboardController?, focusManager: FocusManager): () -> Unit =
    ShowSayHelloEventAction(keyboardController, focusManager)

/** The recharge entry ([RechargeNavigator]). */
typealias RechargeClickAction = RechargeNavigator

/** The gift entry ([DelayedDismissLauncher]). */
typealias GiftClickAction = DelayedDismissLauncher

/** The video entry ([DismissAction2]). */
typealias VideoClickAction = DismissAction2

/** A tap on a voice greeting plays it, or stops it ([VoicePlayAction]). */
typealias VoiceClickAction = VoicePlayAction

/** Send beside a voice greeting: the voice goes out and the sheet closes. */
class SendClickAction(private val viewModel: ChatViewModelDelegate, private val voice: SayHelloVoiceDto) : () -> Unit {
    override fun invoke() {
        viewModel.sendVoiceMessage(voice.url)
        s_2.b.g("EmoChatCloseSayHelloEventFlag")
    }
}

/** A tab of the say-hello sheet: its page shows. */
class LaunchSetIndexAction(
    private val scope: CoroutineScope,
    private val viewModel: ChatViewModelDelegate,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { viewModel.setTabIndex(index) }
    }
}

/** Does nothing ([app.dialog.ui.EmptyAction]). */
typealias EmptyAction = app.dialog.ui.EmptyAction

/** The restart of [ChatViewWrap]'s page: the chat page ([chatViewWrap]). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ChatViewWrap(forceRefresh: Boolean) = chatViewWrap()

private val playResourceBarCall = ComposableCall("app.chat.ChatViewsKtKt", "playResourceBar", ChatViewModelDelegate::class.java, 4)

/** [playResourceBar] called with its Composer, as its restart lambda calls it. */
fun playResourceBar(viewModel: ChatViewModelDelegate, modifier: Modifier, composer: Composer, changed: Int) {
    playResourceBarCall.call(viewModel, modifier, composer, changed)
}
