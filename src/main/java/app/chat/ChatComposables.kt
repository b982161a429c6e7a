package app.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.ui.AppBar
import app.util2.showErrorToast
import app.dialog.ui.applySystemBarsStyle
import app.service2.UserService
import app.theme.RoundedContainer
import chat.bubble.GiftMessage
import chat.bubble.ImageMessage
import chat.bubble.TextMessageRow
import chat.bubble.VideoCallMessageRow
import chat.bubble.VideoMessageRow
import chat.bubble.VoiceMessageRow
import chat.domain.ChatTarget
import com.hh.emo.R
import com.hh.emo.chat.module.chat.domain.ChatState
import com.hh.emo.chat.module.chat.domain.EmojiDTO
import com.hh.emo.chat.module.chat.view.ChatGiftMessageVo
import com.hh.emo.chat.module.chat.view.ChatImageMessageVo
import com.hh.emo.chat.module.chat.view.ChatMessageVo
import com.hh.emo.chat.module.chat.view.ChatStringMessageVo
import com.hh.emo.chat.module.chat.view.ChatVideoCallMessageVo
import com.hh.emo.chat.module.chat.view.ChatVideoMessageVo
import com.hh.emo.chat.module.chat.view.ChatVoiceMessageVo
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.support.ktx.toStringItemDto
import io.clickableItem
import theme.ChatBackgroundColor

/**
 * The chat page (ChatAct) and the customer-service page (OnlineCustomerServiceAct): the
 * conversation in the common page frame, over [ChatViewModelDelegate]. It is the clean form of the
 * raw pieces in this package (ChatViewContent, ChatViewContent2, ChatMessageItemContent, the
 * emoji grid and input bar lambdas), which stay out of the build.
 */
object ChatComposables {

    /** The page in the common page frame (the customer-service page wraps it its own way). */
    val pageContent: @Composable () -> Unit = {
        CommonContentView<ChatViewModelDelegate>(contentAlignment = Alignment.TopCenter) { vm ->
            ChatPage(vm)
        }
    }

    val contentBlock: @Composable () -> Unit = {
        RoundedContainer {
            applySystemBarsStyle(pageContent)
        }
    }
}

/**
 * Title bar (the other side's name; the more action opens the chat detail of a user chat), the
 * messages (newest at the bottom), the input with emoji and send, and the entries of a user chat:
 * image, video, gift and video call.
 */
@Composable
fun ChatPage(vm: ChatViewModelDelegate) {
    val context = LocalContext.current
    val target by vm.chatTargetEvents.collectAsState(initial = null)
    val targetUser by vm.targetUserInfo.collectAsState(initial = null)
    val me by remember { ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto }.collectAsState(initial = null)
    val messages by vm.chatMessages.collectAsState(initial = null)
    val text by vm.title.collectAsState(initial = "")
    val selection by vm.messages.collectAsState(initial = TextRange(0, 0))
    val chatState by vm.chatState.collectAsState(initial = ChatState.Normal)
    val emojis by remember(vm) { vm.observeEmojis() }.collectAsState(initial = emptyList())
    val isUserChat = target == ChatTarget.Chat
    val listState = rememberLazyListState()
    // A sent message scrolls back to the newest one.
    LaunchedEffect(vm) {
        vm.messageSentEvent.collect { listState.scrollToItem(0) }
    }
    val inlineContent = remember(emojis) { emojiInlineContent(emojis) }
    Column(modifier = Modifier.fillMaxSize().background(ChatBackgroundColor).navigationBarsPadding().imePadding()) {
        AppBar(
            onBackClick = { vm.finish() },
            title = if (isUserChat) (targetUser?.userName ?: "").toStringItemDto()
            else R.string.res_str_online_service.toStringItemDto(),
            rightIconRsd = if (isUserChat) R.drawable.res_more1 else null,
            onRightClick = if (isUserChat) ({ vm.showContextMenu(context) }) else null,
        )
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            state = listState,
            reverseLayout = true,
        ) {
            items(messages?.dataList.orEmpty()) { message ->
                ChatMessageItem(
                    message = message,
                    otherId = targetUser?.userId,
                    otherAvatar = targetUser?.userIconUrl,
                    myId = me?.userId,
                    myAvatar = me?.userIconUrl,
                    inlineContent = inlineContent,
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextField(
                value = TextFieldValue(text = text, selection = selection),
                onValueChange = { vm.setNewContent(it.text, it.selection) },
                modifier = Modifier.weight(1f).clip(RoundedCornerShape(20.dp)),
                placeholder = { Text(stringResource(R.string.res_str_chat_input_hint)) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(onSend = { vm.sendCurrentInputMessage() }),
                maxLines = 5,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = ChatBackgroundColor,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
            )
            Spacer(modifier = Modifier.width(8.dp))
            Image(
                painter = painterResource(R.drawable.res_smile_face1),
                contentDescription = stringResource(R.string.res_str_chat_emoji),
                modifier = Modifier.size(28.dp).clickableItem {
                    vm.chatState.value = if (chatState == ChatState.Emoji) ChatState.Normal else ChatState.Emoji
                },
            )
            if (text.isNotEmpty()) {
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.res_str_send),
                    modifier = Modifier
                        .clip(RoundedCornerShape(15.dp))
                        .background(MaterialTheme.colors.primary)
                        .clickableItem { vm.sendCurrentInputMessage() }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    style = MaterialTheme.typography.body2.copy(color = Color.White),
                )
            }
        }
        // A streamer greets with one of their fast messages (text or voice).
        var sayHelloShown by remember { mutableStateOf(false) }
        if (sayHelloShown) {
            SayHelloPanel(vm) { sayHelloShown = false }
        }
        if (isUserChat) {
            Row(modifier = Modifier.fillMaxWidth().background(Color.White).padding(vertical = 6.dp)) {
                if (me?.isStreamer() == true) {
                    ChatEntry(R.string.res_str_say_hello) { sayHelloShown = !sayHelloShown }
                }
                ChatEntry(R.string.res_str_chat_image) { vm.toChooseAndSendImageMessage(context) }
                ChatEntry(R.string.res_str_chat_video) { vm.toChooseAndSendVideoMessage(context) }
                ChatEntry(R.string.res_str_chat_gift) { vm.toSendGiftView(context) }
                ChatEntry(R.string.res_str_chat_video_call) { vm.toVideoCall(context) }
            }
        }
        if (chatState == ChatState.Emoji) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(8),
                modifier = Modifier.fillMaxWidth().height(200.dp).background(Color.White),
            ) {
                items(emojis) { emoji ->
                    Image(
                        painter = painterResource(emoji.imageRsd),
                        contentDescription = emoji.name,
                        modifier = Modifier.padding(6.dp).size(30.dp).clickableItem { vm.addEmoji(emoji.name) },
                    )
                }
            }
        }
    }
}

@Composable
private fun androidx.compose.foundation.layout.RowScope.ChatEntry(textRes: Int, onClick: () -> Unit) {
    Box(modifier = Modifier.weight(1f).clickableItem(onClick = onClick).padding(vertical = 6.dp), contentAlignment = Alignment.Center) {
        Text(text = stringResource(textRes), style = MaterialTheme.typography.body2)
    }
}

/**
 * The streamer's fast messages that passed audit: a tap on a text sends it, a tap on a voice sends
 * the voice; either closes the panel.
 */
@Composable
private fun SayHelloPanel(vm: ChatViewModelDelegate, onClose: () -> Unit) {
    val texts by vm.textList.collectAsState(initial = emptyList())
    val voices by vm.voiceListObservableDTO.collectAsState(initial = null)
    LaunchedEffect(vm) {
        try {
            vm.loadTextInitData()
            vm.loadVoiceInitData()
        } catch (e: Exception) {
            e.showErrorToast()
        }
    }
    LazyColumn(modifier = Modifier.fillMaxWidth().height(200.dp).background(Color.White)) {
        items(texts) { text ->
            Text(
                text = text.content,
                modifier = Modifier.fillMaxWidth().clickableItem { vm.sendTextMessage(text.content); onClose() }
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                style = MaterialTheme.typography.body1,
            )
        }
        items(voices.orEmpty()) { voice ->
            Text(
                text = stringResource(R.string.res_str_chat_say_hello_voice, voice.duration ?: 0L),
                modifier = Modifier.fillMaxWidth().clickableItem { vm.sendVoiceMessage(voice.url); onClose() }
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                style = MaterialTheme.typography.body1,
            )
        }
    }
}

/** One message, in the bubble of its type; mine on the end side, the other side's on the start. */
@Composable
private fun ChatMessageItem(
    message: ChatMessageVo,
    otherId: String?,
    otherAvatar: String?,
    myId: String?,
    myAvatar: String?,
    inlineContent: Map<String, InlineTextContent>,
) {
    val modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp)
    when (message) {
        is ChatStringMessageVo -> TextMessageRow(modifier, message, otherId, myId, otherAvatar, myAvatar, inlineContent)
        is ChatImageMessageVo -> ImageMessage(modifier, message, otherId, myId, otherAvatar, myAvatar)
        is ChatVideoMessageVo -> VideoMessageRow(modifier, message, otherId, myId, otherAvatar, myAvatar)
        is ChatVoiceMessageVo -> VoiceMessageRow(modifier, message, otherId, myId, otherAvatar, myAvatar)
        is ChatVideoCallMessageVo -> VideoCallMessageRow(modifier, message, null, otherId, myId, otherAvatar, myAvatar)
        is ChatGiftMessageVo -> GiftMessage(modifier, message, otherId, myId, otherAvatar, myAvatar)
    }
}

/** The emojis of a text message drawn inline, each under its bracketed name. */
private fun emojiInlineContent(emojis: List<EmojiDTO>): Map<String, InlineTextContent> =
    emojis.associate { emoji ->
        emoji.name to InlineTextContent(Placeholder(20.sp, 20.sp, PlaceholderVerticalAlign.Center)) {
            Image(painter = painterResource(emoji.imageRsd), contentDescription = emoji.name, modifier = Modifier.fillMaxSize())
        }
    }
