package videocall.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util2.formatDuration
import com.hh.emo.R
import com.hh.emo.lib.res.chat.VideoCallMessageDto
import com.hh.emo.lib.res.user.UserInfoResDto
import com.hh.emo.videocall.module.video_call.domain.ViewState
import com.hh.emo.videocall.module.video_call.view.VideoCallBeautyActionItemVO
import com.xiaojinzi.support.bean.StringItemDto
import image.AsyncImage
import kotlin.math.roundToInt

/*
 * The in-call page's pieces that its files name and no file holds, written from their callers:
 * the view model under the names the pieces give it, the header, the more menu and the beauty
 * menu hosts, the tool and tab items, the message items, and the small helpers.
 */

/** The call page's view model, as VideoCallViews names it. */
typealias CallActions = VideoCallViewModel

/** The other side of the call. */
typealias RemoteUser = UserInfoResDto

/** The more menu's tools, as VideoCallToolsContent calls them. */
interface VideoCallController {
    fun blurToggle()
    fun rotateToggle()
    fun muteToggle()
    fun beautyOpen()
    fun report(context: Context)
}

internal val Typography.labelStyle: TextStyle get() = caption

internal val Typography.bodyStyle: TextStyle get() = body2

internal val menuLabelColor = Color.White

/** A background of a colour given as its packed value (the theme's compiled constants). */
internal fun Modifier.background(color: Long): Modifier = background(Color(color.toULong()))

@Composable
internal fun StringItemDto.toValue(): String = if (strRes != null) stringResource(strRes) else str.orEmpty()

internal val VideoCallBeautyActionItemVO.isAdjustable: Boolean get() = isAdjustable()

internal val UserInfoResDto.isUser: Boolean get() = isUser()

internal fun MutableState<Boolean>.getFlagValue(): Boolean = value

internal fun MutableState<Int>.getCounterValue(): Int = value

internal fun MutableState<Int>.getIndexValue(): Int = value

/** Where the floating video starts: below the header. */
internal fun initialPreviewOffsetY(): Int = com.xiaojinzi.support.ktx.c0_2.a(100).roundToInt()

/**
 * 顶部：对方的头像、昵称和通话时长，右边是挂断
 */
@Composable
internal fun CallHeader(
    viewModel: VideoCallViewModel,
    remoteNickname: String,
    remoteUser: RemoteUser?,
    callDuration: Long,
) {
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier
                .clip(CircleShape)
                .background(Color.Black.copy(alpha = 0.3f))
                .padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncImage(modifier = Modifier.size(36.dp).clip(CircleShape), model = remoteUser?.userIconUrl)
            Spacer(modifier = Modifier.width(6.dp))
            Column(modifier = Modifier.padding(end = 12.dp)) {
                Text(text = remoteNickname, color = Color.White, fontSize = 14.sp)
                Text(text = formatDuration(callDuration), color = Color.White, fontSize = 12.sp)
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = stringResource(R.string.res_str_hangup),
            modifier = Modifier
                .clip(CircleShape)
                .background(Color(0xFFFF4D4F))
                .clickable { viewModel.hangup() }
                .padding(horizontal = 14.dp, vertical = 8.dp),
            color = Color.White,
            fontSize = 13.sp,
        )
    }
}

/** The bar to write and send a room message. */
@Composable
internal fun SendMessageBar(viewModel: VideoCallViewModel, modifier: Modifier = Modifier) {
    VideoCallMenuItem(viewModel, modifier)
}

/** The more menu: the tools over the other side's info. */
@Composable
internal fun MoreMenu(modifier: Modifier, visible: Boolean, remoteUser: RemoteUser?) {
    if (remoteUser != null) {
        UserInfoOverlay(surfaceModifier = modifier, visible = visible, userInfo = remoteUser)
    }
}

/** The beauty menu (its main level and the skin, shape and filter panels). */
@Composable
internal fun BeautyMenu(visible: Boolean, modifier: Modifier = Modifier) {
    BeautyMainMenuSheet(visible, modifier)
}

/** The beauty menu of [viewModel]'s page, shown in the beauty states. */
@Composable
internal fun VideoCallBeautyMenu(viewModel: VideoCallViewModel, modifier: Modifier = Modifier) {
    val viewState by viewModel.viewStateObservableDto.collectAsState(initial = ViewState.MainMenu)
    BeautyMainMenuSheet(
        listOf(
            ViewState.BeautyMainMenu,
            ViewState.BeautySkinItemMenu,
            ViewState.BeautyTypeItemMenu,
            ViewState.BeautyFilterItemMenu,
        ).contains(viewState),
        modifier,
    )
}

/** One beauty panel, with its arguments named as the beauty menu gives them. */
@Composable
internal fun BeautyPanel(
    visible: Boolean,
    item: VideoCallBeautyActionItemVO?,
    items: List<VideoCallBeautyActionItemVO>,
    modifier: Modifier = Modifier,
) {
    BeautyPanel(modifier = modifier, visible = visible, currentItem = item, items = items)
}

/** A text item of a menu. */
@Composable
internal fun MenuItemLabel(
    modifier: Modifier,
    item: StringItemDto,
    onClick: () -> Unit,
) {
    Text(
        text = item.toValue(),
        modifier = modifier.clickable { onClick() }.padding(8.dp),
        style = MaterialTheme.typography.body2.copy(color = menuLabelColor),
        textAlign = TextAlign.Center,
    )
}

/** One tool of the more menu: its icon over its name. */
@Composable
internal fun VideoCallToolItem(
    dto: StringItemDto,
    iconRes: Int,
    tint: Int?,
    onClick: () -> Unit = {},
) {
    MenuItemLabel(dto, iconRes, tint, onClick)
}

/** A tab of the beauty menu (skin, shape, filter). */
@Composable
internal fun BeautyMenuTab(modifier: Modifier, text: StringItemDto, onClick: () -> Unit) {
    Text(
        text = text.toValue(),
        modifier = modifier
            .clickable { onClick() }
            .padding(vertical = 14.dp),
        style = MaterialTheme.typography.body1.copy(color = Color.White),
        textAlign = TextAlign.Center,
    )
}

/** One room message: the sender's name and the text. */
internal fun VideoCallMessageItemContent(
    shape: Shape,
    message: VideoCallMessageDto,
): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 3.dp)
            .wrapContentSize()
            .clip(shape)
            .background(Color.Black.copy(alpha = 0.3f))
            .padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(text = "${message.nickname}：", color = Color(0xFFFFE27A), fontSize = 13.sp)
        Text(text = message.content, color = Color.White, fontSize = 13.sp)
    }
}

/** The platform's warning under the room messages. */
internal fun VideoCallWarningItemContent(shape: Shape): @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.res_str_desc156),
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 3.dp)
            .clip(shape)
            .background(Color.Black.copy(alpha = 0.3f))
            .padding(horizontal = 10.dp, vertical = 6.dp),
        color = Color(0xFF7AE2FF),
        fontSize = 13.sp,
    )
}
