package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ChatRouter
import app.colors.AppColors
import app.dialog.ui.AppBar
import app.dialog.ui.applySystemBarsStyle
import app.dialog.ui.loadImage
import app.service2.UserService
import app.theme.RoundedContainer
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.support.ktx.toStringItemDto
import format.formatAmount
import io.circleClip
import io.clickableItem
import kotlinx.coroutines.launch

object UserDetailComposables {

    /**
     * The page: the profile of the user in the common page frame, in the app theme with
     * transparent bars.
     */
    val footerSlot: @Composable () -> Unit = {
        RoundedContainer {
            applySystemBarsStyle {
                CommonContentView<UserDetailViewModel>(contentAlignment = Alignment.TopCenter) { vm ->
                    UserDetailPage(vm)
                }
            }
        }
    }
}

/**
 * Another user's profile: avatar, name and id (a tap copies it), follow and fans counts, video
 * price, the follow button (not on one's own profile), the album, the videos and the gift wall; at the bottom
 * gift, chat and video call; the title bar's more action offers share, report and block.
 */
@Composable
fun UserDetailPage(viewModel: UserDetailViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val user by viewModel.getUserInfo().collectAsState(initial = null)
    val images by viewModel.getImages().collectAsState(initial = null)
    val currentUser by remember {
        ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto
    }.collectAsState(initial = null)
    val isSelf = user != null && currentUser?.userId == user?.userId
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.surface)) {
        AppBar(
            title = (user?.userName ?: "").toStringItemDto(),
            rightIconRsd = R.drawable.res_user_detail_more,
            onRightClick = ContextDialogAction(viewModel, context),
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(15.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                loadImage(modifier = Modifier.size(70.dp).circleClip(), data = user?.userIconUrl)
                Spacer(modifier = Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = user?.userName ?: "",
                        style = MaterialTheme.typography.body1.copy(
                            color = if (user?.isRealVip() == true) AppColors.primary else AppColors.itemText,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                        ),
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(R.string.res_str_user_detail_id, user?.userId ?: "---"),
                        modifier = Modifier.clickableItem { scope.launch { CopyUserIdAction(user).run() } },
                        style = MaterialTheme.typography.body2.copy(color = AppColors.itemText),
                    )
                }
                if (!isSelf) {
                    Text(
                        text = stringResource(
                            if (user?.isSubscribed == true) R.string.res_str_followed else R.string.res_str_attention
                        ),
                        modifier = Modifier
                            .clip(RoundedCornerShape(15.dp))
                            .background(if (user?.isSubscribed == true) AppColors.divider else MaterialTheme.colors.primary)
                            .clickableItem { viewModel.onFollowClick(context) }
                            .width(80.dp)
                            .padding(vertical = 6.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body2.copy(
                            color = if (user?.isSubscribed == true) AppColors.itemText else MaterialTheme.colors.onPrimary,
                        ),
                    )
                }
            }
            Spacer(modifier = Modifier.height(15.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(20.dp)) {
                Text(text = "${user?.subscriber ?: ""} ${stringResource(R.string.res_str_attention)}")
                Text(text = "${user?.fans ?: ""} ${stringResource(R.string.res_str_fans)}")
                Text(text = "${user?.let { formatAmount(it.videoPrice) } ?: "---"} ${stringResource(R.string.res_str_tip36)}")
            }
            val album = images.orEmpty()
            if (album.isNotEmpty()) {
                Spacer(modifier = Modifier.height(15.dp))
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(album) { image ->
                        loadImage(modifier = Modifier.size(90.dp).clip(RoundedCornerShape(6.dp)), data = image.storage)
                    }
                }
            }
            // The user's videos: a tap previews them from the one tapped (OpenVideoPreview).
            val videosState = viewModel.getVideos().collectAsState(initial = emptyList())
            if (videosState.value.isNotEmpty()) {
                Spacer(modifier = Modifier.height(15.dp))
                Text(
                    text = stringResource(R.string.res_str_video),
                    style = MaterialTheme.typography.body1.copy(color = AppColors.itemText),
                )
                Spacer(modifier = Modifier.height(8.dp))
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    itemsIndexed(videosState.value) { index, video ->
                        loadImage(
                            modifier = Modifier
                                .size(90.dp)
                                .clip(RoundedCornerShape(6.dp))
                                .clickableItem(onClick = OpenVideoPreview(context, index, videosState)),
                            data = video.storage,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(15.dp))
            Text(
                text = stringResource(R.string.res_str_user_detail_gift_wall),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableItem { viewModel.toTargetUserGiftListView(context) }
                    .padding(vertical = 10.dp),
                style = MaterialTheme.typography.body1.copy(color = AppColors.itemText),
            )
            // The gift wall: the gifts received (a streamer's) or sent, with their counts.
            val gifts by viewModel.getGifts().collectAsState(initial = emptyList())
            if (gifts.isNotEmpty()) {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    items(gifts) { gift ->
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            loadImage(modifier = Modifier.size(50.dp), data = gift.image)
                            Text(
                                text = "${gift.name} x${gift.count}",
                                style = MaterialTheme.typography.caption.copy(color = AppColors.itemText),
                            )
                        }
                    }
                }
            }
        }
        if (!isSelf) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                val buttonModifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(20.dp))
                    .border(1.dp, MaterialTheme.colors.primary, RoundedCornerShape(20.dp))
                BottomAction(buttonModifier, R.string.res_str_user_detail_gift) { viewModel.toSendGiftView(context) }
                BottomAction(buttonModifier, R.string.res_str_user_detail_chat) {
                    user?.let { ChatRouter.openRoute(context, "chat/chat", "targetUserId", it.userId) }
                }
                BottomAction(buttonModifier, R.string.res_str_user_detail_video_call) {
                    user?.let { ChatRouter.openRoute(context, "videoCall/prepare", "targetUserId", it.userId) }
                }
            }
        }
    }
}

@Composable
private fun BottomAction(modifier: Modifier, textRes: Int, onClick: () -> Unit) {
    Text(
        text = stringResource(textRes),
        modifier = modifier.clickableItem(onClick = onClick).padding(vertical = 10.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.primary),
    )
}
