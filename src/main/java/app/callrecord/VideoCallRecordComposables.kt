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
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.R
import com.hh.emo.lib.res.user.VideoCallRecordItemResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import app.usecase2.PageErrorView
import app.usecase2.PageLoadingView
import app.usecase2.collectViewState
import theme.colorCallStateText
import theme.colorPageBackground
import theme.colorUserNameText
import usecase.CommonUseCase
import app.dialog.ui.ConfirmDialog
import io.clickableNoRipple
import app.service2.UserService
import app.emo.compose.RemoteImage
import kotlin.math.max

/**
 * 视频通话记录页
 */
@Composable
fun CallRecordPageView() {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(id = R.string.moduleBase_res_str_screen_desc8))
                }
            )
        },
        backgroundColor = colorPageBackground,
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
    meId: String,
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
        Column(
            modifier = Modifier
                .weight(1f, true)
                .wrapContentHeight()
        ) {
            Row(
                modifier = Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Any state not listed, including a null dto, uses the same icon as canceled, busy
                // and refused.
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
                // For canceled, busy and refused, the text depends on which side started the call.
                // A null dto falls to the unknown text.
                val stateText = when (dto?.state) {
                    "hangup" -> stringResource(
                        id = R.string.res_str_placeholder43,
                        // 通话时长, 格式: x分xx秒
                        dto?.chatTime?.let { chatTime ->
                            val minutes = chatTime / 60000
                            // Milliseconds are split into whole minutes and the leftover whole
                            // seconds. For example, 125000 gives minutes 2 and seconds 5, shown as
                            // "2分05秒". A missing chatTime gives an empty argument instead.
                            val seconds = chatTime % 60000 / 1000
                            "${minutes}分${if (seconds < 10L) "0$seconds" else seconds.toString()}秒"
                        } ?: ""
                    )
                    "canceled" -> if (isInviter) {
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
            Text(
                text = dto?.userInfo?.userName ?: "",
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(color = colorUserNameText),
            )
        }
        // 评分, 最多 5 颗星
        repeat(dto?.score ?: 0) {
            Spacer(modifier = Modifier.width(1.dp))
            Image(
                painter = painterResource(id = R.drawable.res_star1_selected),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
            )
        }
        // Empty stars fill the row up to five. A score of 3 gives 3 filled and 2 empty stars, and
        // max keeps the count from going below zero when the score exceeds 5.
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
    val context = LocalContext.current
    val userInfoObservableDto = ServiceManager.requiredGet(UserService::class.java)
        .userInfoObservableDto.collectAsState(initial = null)
    val content: @Composable BoxScope.(CallRecordPresenter) -> Unit = { presenter ->
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = presenter.listState,
        ) {
            itemsIndexed(presenter.list) { _, item ->
                VideoCallRecordItem(Modifier.fillMaxWidth(), userInfoObservableDto.value?.userID.toString(), item)
            }
        }
    }
    // The presenter is tied to the surrounding ViewModel owner, so it and its list state outlive
    // recomposition.
    val presenter = viewModel<CallRecordPresenter>()
    // A presenter that is not a CommonUseCase skips loading and error states and goes straight to
    // the list, with no dialog and no retry.
    val useCase = presenter as? CommonUseCase
    val viewState = if (useCase != null) {
        collectViewState(useCase.viewStateObservableDto, PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }
    val dialog = if (useCase != null) {
        useCase.confirmDialogObservableDto.collectAsState(initial = null).value
    } else {
        null
    }
    val pageContext = LocalContext.current
    // The holder starts with the page context and is cleared when the page leaves composition. The
    // use case receives both, so it can tell whether the page is still there.
    val contextState = remember { mutableStateOf<Context?>(pageContext) }
    DisposableEffect(Unit) {
        onDispose {
            contextState.value = null
        }
    }
    // With a Unit key this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        useCase?.attachContext(pageContext, contextState)
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        // States other than the four handled here leave the box empty.
        when (viewState) {
            ViewState.STATE_INIT, ViewState.STATE_LOADING -> {
                PageLoadingView(modifier = Modifier, size = 60)
            }
            ViewState.STATE_ERROR -> {
                // 点击重试
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickableNoRipple {
                            useCase?.retry()
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    PageErrorView()
                }
            }
            ViewState.STATE_SUCCESS -> {
                content(presenter)
            }
            else -> {}
        }
    }
    // The dialog is drawn after the box, so it sits above whatever state the page is in.
    dialog?.let {
        ConfirmDialog(
            negative = it.negative,
            positive = it.positive,
            title = it.title,
            content = it.content,
            onNegative = {
                useCase?.confirmDialogNegative()
            },
            onPositive = {
                useCase?.confirmDialogPositive()
            },
        )
    }
}
