/*
 * Compose UI for a video-call record list. CallRecordPageView wraps CallRecordScreen in a Scaffold
 * whose top bar comes from CallRecordDialogComposables. CallRecordScreen reads the current user
 * from UserService and passes it, along with a presenter, to a refreshable list frame.
 * VideoCallRecordItem draws one record row: it picks an icon and a status text from the record's
 * state string and from whether the current user was the inviter, then draws five stars for the
 * score.
 */
package app.callrecord

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.hh.emo.R
import com.hh.emo.lib.res.user.VideoCallRecordItemResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import theme.colorCallStateText
import theme.colorUserNameText
import app.service2.UserService
import widget.NetworkImage as RemoteImage
import kotlin.math.max
import androidx.compose.foundation.layout.padding
import com.xiaojinzi.module.base.usecase.CommonContentView
import usecase.CommonRefreshViewForDto1

/**
 * 视频通话记录页
 */
@Composable
fun CallRecordPageView() {
    Scaffold(
        topBar = {
            CallRecordDialogComposables.confirmContent()
        },
        backgroundColor = MaterialTheme.colors.background,
    ) {
        CallRecordScreen()
    }
}

/**
 * 视频通话记录明细
 */
@Composable
fun VideoCallRecordItem(
    modifier: Modifier = Modifier,
    meId: String?,
    dto: VideoCallRecordItemResDto?,
) {
    // 当前用户是否是发起方
    val isInviter = dto?.inviter == meId
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RemoteImage(
            modifier = Modifier
                .size(55.dp)
                .clip(CircleShape),
            url = dto?.userInfo?.userIconUrl,
        )
        Spacer(modifier = Modifier.width(12.dp))
        // The weighted column takes all width left after the avatar and spacer, which pushes the
        // star icons to the row's end.
        Column(
            modifier = Modifier
                .weight(1f, true)
                .wrapContentHeight()
        ) {
            Row(
                modifier = Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null dto or an unknown state falls through to the same icon used for canceled,
                // busy and refused.
                val iconRes = when (dto?.state) {
                    "hangup" -> R.drawable.emo_res_phone2
                    "canceled", "busy", "refused" -> R.drawable.emo_res_phone1
                    "init", "invited" -> R.drawable.emo_res_phone3
                    else -> R.drawable.emo_res_phone1
                }
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                )
                Spacer(modifier = Modifier.width(5.dp))
                // The state text uses the same state strings as the icon; any state not listed, or
                // a null dto, shows the unknown-state string.
                val stateText = when (dto?.state) {
                    "hangup" -> stringResource(
                        id = R.string.res_str_placeholder43,
                        // 通话时长, 格式: x分xx秒
                        dto?.chatTime?.let { chatTime ->
                            val minutes = chatTime / 60000
                            // chatTime is divided as milliseconds. For example, 125000 gives
                            // minutes 2 and seconds 5, so the result is "2分05秒". Seconds are
                            // zero-padded to two digits, minutes are not, and a null chatTime
                            // passes an empty string as the format argument.
                            val seconds = chatTime % 60000 / 1000
                            "${minutes}分${if (seconds < 10L) "0$seconds" else seconds.toString()}秒"
                        } ?: ""
                    )
                    "canceled" -> if (isInviter) {
                        // The canceled, busy and refused states each choose one of two strings,
                        // depending on whether the current user is the record's inviter.
                        stringResource(id = R.string.res_str_desc69)
                    } else {
                        stringResource(id = R.string.res_str_desc67)
                    }
                    "busy" -> if (isInviter) {
                        stringResource(id = R.string.res_str_desc70)
                    } else {
                        stringResource(id = R.string.res_str_desc66)
                    }
                    "init", "invited" -> stringResource(id = R.string.res_str_desc83)
                    "refused" -> if (isInviter) {
                        stringResource(id = R.string.res_str_desc71)
                    } else {
                        stringResource(id = R.string.res_str_desc68)
                    }
                    else -> stringResource(id = R.string.res_str_unknow)
                }
                Text(
                    text = stateText,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle2.copy(color = colorCallStateText),
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // A missing dto or user name shows an empty line rather than a placeholder.
            Text(
                text = dto?.userInfo?.userName ?: "",
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(color = colorUserNameText),
            )
        }
        // 评分, 最多 5 颗星
        repeat(dto?.score ?: 0) {
            // One filled star is drawn per score point, each after a 1dp gap. A null dto or null
            // score draws none.
            Spacer(modifier = Modifier.width(1.dp))
            Image(
                painter = painterResource(id = R.drawable.res_star1_selected),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
            )
        }
        // Hollow stars pad the row up to five in total; for example, a score of 3 gives two hollow
        // stars. The max keeps the count from going negative.
        repeat(max(5 - (dto?.score ?: 0), 0)) {
            Spacer(modifier = Modifier.width(1.dp))
            Image(
                painter = painterResource(id = R.drawable.res_star1),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
            )
        }
    }
}

/**
 * 视频通话记录页面
 */
@Composable
fun CallRecordScreen() {
    // The context is read once here and handed to every list item's body.
    val context = LocalContext.current
    // The user state starts as null, so list items are composed with a null user until the
    // service's flow emits.
    val userInfoObservableDto = ServiceManager.requiredGet(UserService::class.java)
        .userInfoObservableDto.collectAsState(initial = null)
    // The records in the common page frame (loading, error, tips); a tapped record of a user's
    // call asks for its score.
    CommonContentView<VideoCallRecordPresenterDelegate> { presenter ->
        CommonRefreshViewForDto1(
            modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp, vertical = 10.dp),
            vm = presenter,
            itemContent = { index, item -> CallRecordListBody(presenter, context, userInfoObservableDto)(this, index, item) },
        )
        // The score dialog stays composed while the latest scoreEvents value is non-null, and it
        // disappears when that value becomes null again.
        presenter.scoreEvents.collectAsState(initial = null).value?.let {
            CallRecordScoreDialog(presenter)
        }
    }
}
