package pages

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.chat.ChatViewModelDelegate
import app.chat.onlineservice.ChatInputPanel
import app.service2.UserService
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.CommonContentView
import usecase.PagingCarrier

/**
 * The customer-service page (OnlineCustomerServiceAct): its raw panel ([ChatInputPanel]: the
 * title, the messages and their notice, the input and the media menu) over the chat's view model,
 * in the common page frame.
 */
@Composable
fun CommonContentViewPreview() {
    CommonContentView<ChatViewModelDelegate>(contentAlignment = Alignment.TopCenter) { vm ->
        val context = LocalContext.current
        val listState = rememberLazyListState()
        val messages = vm.chatMessages.collectAsState(initial = PagingCarrier())
        val expanded = remember { mutableStateOf(false) }
        // Without a soft keyboard (no text input service) there is nothing to hide.
        val keyboardController = LocalSoftwareKeyboardController.current ?: NoKeyboard
        val me = remember { ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto }.collectAsState(initial = null)
        val avatar = remember(vm) { vm.useCase.targetAvatarFlow }.collectAsState(initial = null)
        val emojis = vm.chatStateHolder.collectAsState(initial = emptyMap())
        val input = vm.title.collectAsState(initial = "")
        ChatInputPanel(vm, listState, messages, expanded, keyboardController, me, avatar, emojis, input, context)
            .invoke(currentComposer, 0)
    }
}

/** A keyboard controller where there is no soft keyboard. */
private object NoKeyboard : SoftwareKeyboardController {
    override fun show() {}
    override fun hide() {}
}
