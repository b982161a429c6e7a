package app.message

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.message.ui.ClearSelectedConversationAction
import app.message.ui.ConversationViewModel
import app.message.ui.MessageHomeScreen
import app.message.ui.OpenIMConversationAction
import app.service2.UserService
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.CommonContentView

/**
 * The Message tab in the common page frame (which shows the clear-all confirmation the view model
 * asks for): the first commit's [MessageHomeScreen] (the title with the clear action, the entries
 * with the system notices' unread badge, new users for a streamer and online service for a user,
 * the IM conversations with their unread counts), and the delete dialog of a long-pressed
 * conversation.
 */
@Composable
fun MessageView() {
    val context = LocalContext.current
    val viewModel: ConversationViewModel = viewModel()
    val conversations = viewModel.conversations.collectAsState(initial = emptyList())
    val showBadge = viewModel.hasUnread.collectAsState(initial = false)
    val selected = viewModel.selectedConversation.collectAsState(initial = null)
    val userInfo = ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.collectAsState(initial = null)
    val isStreamer = userInfo.value?.isStreamer() == true
    CommonContentView(
        vm = viewModel,
        // opaque: the tabs beneath stay hidden
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background),
        contentAlignment = Alignment.TopCenter,
    ) {
        MessageHomeScreen(
            onItemClick = viewModel,
            showNewUser = isStreamer,
            showOnlineService = !isStreamer,
            context = context,
            showBadge = showBadge,
            conversations = conversations,
        ).i0(currentComposer, 0)
        // A long-pressed conversation: delete it, or not
        selected.value?.let { conversation ->
            AlertDialog(
                onDismissRequest = ClearSelectedConversationAction(viewModel),
                text = { Text(text = conversation.name ?: conversation.userId.orEmpty()) },
                confirmButton = {
                    TextButton(onClick = OpenIMConversationAction(viewModel, context, conversation)) {
                        Text(text = stringResource(R.string.res_str_delete))
                    }
                },
                dismissButton = {
                    TextButton(onClick = ClearSelectedConversationAction(viewModel)) {
                        Text(text = stringResource(R.string.res_str_cancel))
                    }
                },
            )
        }
    }
}
