package app.message

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.message.ui.ClearSelectedConversationAction
import app.message.ui.ConversationViewModel
import app.message.ui.OpenChatFriendAction
import app.message.ui.OpenChatRouteAction
import app.message.ui.OpenConversationAction
import app.message.ui.OpenIMConversationAction
import app.message.ui.OpenOnlineServiceAction
import app.message.ui.OpenSystemNotificationsAction
import app.message.ui.OpenUserRecommendedAction
import app.message.ui.OpenVideoCallHistoryAction
import app.message.ui.ReloadAction
import app.service2.UserService
import app.util2.formatShortDateTime
import coil.compose.AsyncImage
import com.hh.emo.R
import com.hh.emo.home.module.message.view.MessageConversationVo
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.CommonContentView

/**
 * The Message tab: the title with the clear action, the entries (system notices with their unread
 * badge, call records, chat friends, new users for a streamer, online service for a user), and the
 * IM conversations with their unread counts. A tap on a conversation opens its chat, a long press
 * offers to delete it. The clean compose form of app.message.ui.MessageHomeScreen (raw decompiled)
 * over the same view model and actions.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageView() {
    val context = LocalContext.current
    val viewModel: ConversationViewModel = viewModel()
    val conversations = viewModel.conversations.collectAsState(initial = emptyList())
    val showBadge = viewModel.hasUnread.collectAsState(initial = false)
    val selected = viewModel.selectedConversation.collectAsState(initial = null)
    val userInfo = ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.collectAsState(initial = null)
    val isStreamer = userInfo.value?.isStreamer() == true
    // The frame shows the clear-all confirmation that the view model asks for
    CommonContentView(
        vm = viewModel,
        // opaque: the tabs beneath stay hidden
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background),
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            // Header row: title and clear action
            Row(
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth().padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.res_str_message),
                    style = MaterialTheme.typography.h5.copy(fontSize = 23.sp),
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.res_str_clear),
                    modifier = Modifier.clickable(onClick = ReloadAction(viewModel)),
                    style = MaterialTheme.typography.body2.copy(color = Color.Gray),
                )
            }
            // Entry row
            Row(
                modifier = Modifier.padding(top = 40.dp).fillMaxWidth().padding(horizontal = 20.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Box {
                    EntryItem(R.drawable.res_message4, R.string.res_str_system_message, OpenSystemNotificationsAction(context))
                    if (showBadge.value) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .offset(2.dp, (-2).dp)
                                .size(9.dp)
                                .clip(CircleShape)
                                .background(Color.Red)
                        )
                    }
                }
                Spacer(modifier = Modifier.weight(1f))
                EntryItem(R.drawable.res_telephone1, R.string.res_str_call_records, OpenVideoCallHistoryAction(context))
                Spacer(modifier = Modifier.weight(1f))
                EntryItem(R.drawable.res_people3, R.string.res_str_list_of_chat_friend, OpenChatFriendAction(context))
                if (isStreamer) {
                    Spacer(modifier = Modifier.weight(1f))
                    EntryItem(R.drawable.emo_res_people2, R.string.res_str_new_user, OpenUserRecommendedAction(context))
                }
                if (!isStreamer) {
                    Spacer(modifier = Modifier.weight(1f))
                    EntryItem(R.drawable.emo_res_people2, R.string.res_str_online_service, OpenOnlineServiceAction(context))
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            Divider(thickness = 5.dp)
            // Scrollable conversation list
            Column(modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState())) {
                conversations.value.forEach { conversation ->
                    ConversationItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .combinedClickable(
                                onLongClick = OpenConversationAction(viewModel, context, conversation),
                                onClick = OpenChatRouteAction(context, conversation),
                            )
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        conversation = conversation,
                    )
                }
            }
        }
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

@Composable
private fun EntryItem(icon: Int, label: Int, onClick: () -> Unit) {
    Column(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(48.dp))
        Spacer(modifier = Modifier.height(6.dp))
        Text(text = stringResource(label), style = MaterialTheme.typography.caption)
    }
}

@Composable
private fun ConversationItem(modifier: Modifier, conversation: MessageConversationVo) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(
            model = conversation.userIcon,
            contentDescription = null,
            modifier = Modifier.size(48.dp).clip(CircleShape).background(Color.LightGray),
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = conversation.name ?: conversation.userId.orEmpty(),
                style = MaterialTheme.typography.subtitle1,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = conversation.lastMessage.orEmpty(),
                style = MaterialTheme.typography.body2.copy(color = Color.Gray),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(text = conversation.time.formatShortDateTime(), style = MaterialTheme.typography.caption)
            if (conversation.unreadMessageCount > 0) {
                Box(
                    modifier = Modifier.padding(top = 4.dp).clip(CircleShape).background(Color.Red)
                        .padding(horizontal = 6.dp, vertical = 1.dp),
                ) {
                    Text(
                        text = conversation.unreadMessageCount.toString(),
                        style = MaterialTheme.typography.caption.copy(color = Color.White),
                    )
                }
            }
        }
    }
}
