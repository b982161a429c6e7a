/*
 * Builds the chat screen as a composable object inside a ConstraintLayout scope: a message list
 * above an input bar, an optional greeting chip for streamers, and an Android view panel. The
 * caller supplies every piece of state and the scope, and invoke reads these states so that
 * changes to them recompose it. Each call resets the scope, creates four references, lays out the
 * pieces against them and, if the scope's helper hash changed, calls onCompleted. Text edits,
 * keyboard actions and clicks go to small callback classes that forward to the ChatView view
 * model. The suppression lets the file call scope members that are not public, such as reset and
 * helpersHashCode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.hh.emo.R
import com.hh.emo.lib.res.user.UserInfoResDto
import io.circleClip
import io.clickableNoRipple
import kotlinx.coroutines.CoroutineScope
import list.ChatList
import list.ChatListData
import theme.inputBackground
import theme.inputStyleColor
import theme.inputTextColor
import theme.maskColor
import theme.panelBackground
import widget.CustomTextField

/**
 * 聊天列表
 *
 * [viewModel] 用来操作事件的
 */
class ChatViewContent(
    val hostState: ConstraintLayoutScope,
    val onCompleted: () -> Unit,
    val content: String,
    val viewModel: ChatView,
    val focusManager: SoftwareKeyboardController?,
    val listState: FocusManager,
    val scrollState: LazyListState,
    val messagesState: State<ChatListData>,
    val loadingState: State<Boolean>,
    val userInfoState: State<UserInfoResDto?>,
    val keyboardState: State<Boolean>,
    val pageState: State<Int>,
    val showInput: Boolean,
    val showSend: Boolean,
    val inputTextState: State<String>,
    val selectionState: State<TextRange?>,
    val coroutineScope: CoroutineScope,
    val context: Context,
    val panelState: State<Boolean>
) {

    @Composable
    operator fun invoke() {
        // helpers 变化时需要回调
        val previousHelpersHashCode = hostState.helpersHashCode
        // Resetting before creating refs keeps constraints from the previous composition from
        // piling up; the hash is captured just before so a change can be detected afterwards.
        hostState.reset()
        with(hostState) {
            // The four references are bound by position, so the order of names decides which piece
            // each one is tied to.
            val (helloRef, listRef, panelRef, inputRef) = createRefs()

            // The constraint block is remembered per inputRef, so the same block object is reused
            // while that reference stays the same. pointerInput is keyed on Unit, so the touch
            // handler built on first composition is kept and not restarted later.
            Box(
                modifier = Modifier
                    .constrainAs(listRef, remember(inputRef) { ListConstrainBlock(inputRef) })
                    .pointerInput(Unit, ListTouchHandler(viewModel, focusManager, listState))
            ) {
                // Reading messagesState.value here makes this list recompose when the messages
                // change.
                ChatList(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    data = messagesState.value,
                    state = scrollState
                ) {
                    // Passes the State holders rather than their values, so the reads happen
                    // inside the item content.
                    ChatListContent(
                        scrollState,
                        messagesState,
                        loadingState,
                        userInfoState,
                        keyboardState,
                        pageState
                    )
                }
            }

            // Shown only when user info is loaded and isStreamer returns true; a null user info
            // hides the chip.
            if (userInfoState.value?.isStreamer() == true) {
                // Clip comes before background so the translucent mask is rounded, and the inner
                // padding after it keeps the icon and text inside the tinted area. Tapping the
                // chip runs HideKeyboardAction.
                Row(
                    modifier = Modifier
                        .constrainAs(helloRef, remember(inputRef) { HelloConstrainBlock(inputRef) })
                        .wrapContentSize()
                        .circleClip()
                        .clickableNoRipple(onClick = HideKeyboardAction(focusManager, listState))
                        .background(color = maskColor.copy(alpha = 0.3f))
                        .padding(horizontal = 5.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.emo_res_hi1),
                        contentDescription = null,
                        modifier = Modifier.size(22.dp)
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = stringResource(id = R.string.res_str_say_hello),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body2.copy(color = Color.White)
                    )
                }
            }

            // Navigation bar padding and then IME padding keep the input bar above both the system
            // bar and the open keyboard.
            Column(
                modifier = Modifier
                    .constrainAs(inputRef, InputConstrainBlock)
                    .background(color = Color.White)
                    .navigationBarsPadding()
                    .imePadding()
                    .padding(bottom = 6.dp)
            ) {
                Spacer(modifier = Modifier.height(14.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 0.dp)
                        .clip(RoundedCornerShape(36.dp))
                        .background(color = inputBackground)
                        .padding(horizontal = 6.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Remembered once with the starting text; after that only its selection is
                    // used, since the shown text always comes from inputTextState.
                    val textState = remember {
                        mutableStateOf(TextFieldValue(text = inputTextState.value))
                    }
                    // The text comes from inputTextState and the selection comes from
                    // selectionState when it is set, else from the last local selection. For
                    // example, if inputTextState holds "hi" and selectionState is null, the cursor
                    // stays where the last local edit left it. Send is the IME action, Next does
                    // nothing, and the field wraps up to five lines.
                    CustomTextField(
                        value = textState.value.copy(
                            text = inputTextState.value,
                            selection = selectionState.value ?: textState.value.selection
                        ),
                        onValueChange = TextChangeHandler(viewModel, textState),
                        modifier = Modifier
                            .weight(1f, fill = true)
                            .wrapContentHeight(),
                        textStyle = MaterialTheme.typography.body1.copy(color = inputStyleColor),
                        placeholder = { InputPlaceholder() },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                        keyboardActions = KeyboardActions(
                            onNext = ReceiverNoOpLambda,
                            onSend = ResetInputLambda(viewModel)
                        ),
                        singleLine = false,
                        maxLines = 5,
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = inputTextColor,
                            backgroundColor = Color.Transparent,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent
                        ),
                        contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                    )
                    // Tapping the emoji icon runs EmojiClickAction with the coroutine scope,
                    // keyboard controller, focus manager and view model.
                    Image(
                        painter = painterResource(id = R.drawable.res_smile_face1),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickableNoRipple(
                                onClick = EmojiClickAction(coroutineScope, focusManager, listState, viewModel)
                            )
                    )
                    // The send button appears only while the input text is not empty.
                    AnimatedVisibility(visible = inputTextState.value.isNotEmpty()) {
                        SendButton(viewModel)
                    }
                }
                // showInput and showSend are plain values fixed for this instance, so these parts
                // change only when a new ChatViewContent is built.
                AnimatedVisibility(visible = showInput) {
                    InputToolBar(focusManager, context, coroutineScope, viewModel)
                }
                AnimatedVisibility(visible = showSend) {
                    ControlPanel(panelState, viewModel)
                }
            }

            // The factory is remembered keyed on content, so the same factory object is reused
            // until content changes.
            AndroidView(
                factory = remember(content) { PanelViewFactory(content) },
                modifier = Modifier
                    .constrainAs(panelRef, PanelConstrainBlock)
                    .background(color = panelBackground)
                    .padding(horizontal = 0.dp, vertical = 10.dp)
            )
        }
        // onCompleted fires only when the helper hash after this pass differs from the one taken
        // before the reset.
        if (hostState.helpersHashCode != previousHelpersHashCode) {
            onCompleted()
        }
    }
}
