package app.search.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.lib.res.user.UserInfoResDto
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import image.UserCardImage
import theme.statusChattingEnd
import theme.statusChattingStart
import theme.statusOfflineEnd
import theme.statusOfflineStart
import theme.statusOnlineEnd
import theme.statusOnlineStart
import theme.userIdColor
import theme.userNameColor
import usecase.PageUseCase
import app.dialog.ui.ConfirmDialog

/**
 * Gradients behind the status badge on a user card, one per badge colour.
 */
val offlineStatusShape = Brush.linearGradient(
    listOf(
        statusOfflineStart,
        statusOfflineEnd
    )
)

val onlineStatusShape = Brush.linearGradient(
    listOf(
        statusOnlineStart,
        statusOnlineEnd
    )
)

val chattingStatusShape = Brush.linearGradient(
    listOf(
        statusChattingStart,
        statusChattingEnd
    )
)

/**
 * Wraps the screen in a scaffold with the theme's background colour.
 */
@Composable
fun UserCardPreview() {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = MaterialTheme.colors.background
    ) {
        UserScreen()
    }
}

@Composable
fun UserCard(modifier: Modifier = Modifier, dto: UserInfoResDto) {
    Row(modifier = modifier) {
        Box(
            modifier = Modifier
                .width(100.dp)
                .height(75.dp)
                .clip(MaterialTheme.shapes.small.copy(all = CornerSize(3.dp)))
        ) {
            // Streamers show their photo, everyone else their icon; the same isStreamer check
            // decides whether the streamer block below is drawn.
            UserCardImage(
                modifier = Modifier.matchParentSize(),
                url = if (dto.isStreamer()) {
                    dto.getUserPhotoUrl()
                } else {
                    dto.getUserIconUrl()
                }
            )
            val stateText = when (dto.getState()) {
                "offline" -> stringResource(R.string.res_str_offline)
                "online" -> stringResource(R.string.res_str_online)
                "no_disturb" -> stringResource(R.string.res_str_no_disturb)
                "chatting" -> stringResource(R.string.res_str_chatting)
                // A null state reads as offline, while an unrecognised state string shows "---"
                // instead.
                null -> stringResource(R.string.res_str_offline)
                else -> "---"
            }
            Text(
                text = stateText,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clip(RoundedCornerShape(bottomStart = 8.dp))
                    .background(
                        brush = when (dto.getState()) {
                            "online" -> {
                                onlineStatusShape
                            }

                            "chatting" -> {
                                chattingStatusShape
                            }

                            else -> {
                                // Every state other than online or chatting uses the offline
                                // gradient, including no_disturb, null and unrecognised values.
                                offlineStatusShape
                            }
                        }
                    )
                    .padding(horizontal = 5.dp),
                textAlign = TextAlign.Start,
                style = TextStyle(color = Color.White, fontSize = 9.sp)
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.wrapContentSize()) {
            Text(
                text = dto.getUserName() ?: "",
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle2.copy(color = userNameColor)
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = "ID: " + dto.getUserId(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(color = userIdColor)
            )
            Spacer(modifier = Modifier.height(8.dp))
            // 如果是主播
            if (dto.isStreamer()) {
                ConstraintLayout(modifier = Modifier.wrapContentSize()) {
                }
            }
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun UserScreen() {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Page body, shown inside the animated container below
    val content: @Composable (ViewModel) -> Unit = {
    }
    val modifier = Modifier.fillMaxWidth().fillMaxHeight()
    val contentAlignment = Alignment.Center
    val viewModel: ViewModel = viewModel<AuditionPresenter>()
    // Only a PageUseCase view model has an init-state flow, which starts at INIT_NORMAL until it
    // emits; any other view model gets STATE_SUCCESS.
    val pageState = if (viewModel is PageUseCase) {
        viewModel.pageInitStateFlow.collectAsState(initial = PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }
    // A view model that is not a PageUseCase never yields a dialog, so nothing is shown for it.
    val dialog: ShowConfirmDialog? = if (viewModel is PageUseCase) {
        viewModel.confirmDialogFlow.collectAsState(initial = null).value
    } else {
        null
    }
    val currentContext = LocalContext.current
    // Holds the context only while this screen is in composition: it is cleared when the screen is
    // disposed and set once the first composition has been applied.
    val contextState = remember { mutableStateOf<Context?>(currentContext) }
    DisposableEffect(Unit) {
        onDispose {
            contextState.value = null
        }
    }
    LaunchedEffect(Unit) {
        contextState.value = currentContext
    }
    Box(modifier = modifier, contentAlignment = contentAlignment) {
        // Visibility is fixed to true, so neither transition is triggered from here.
        AnimatedVisibility(
            visible = true,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            content(viewModel)
        }
    }
    // The dialog stays shown for as long as the flow's latest value is non-null.
    if (dialog != null) {
        ConfirmDialog(
            title = dialog.title,
            content = dialog.content,
            negative = dialog.negative,
            positive = dialog.positive,
            onNegativeClick = {
                (viewModel as? PageUseCase)?.confirmDialogNegativeClick()
            },
            onPositiveClick = {
                (viewModel as? PageUseCase)?.confirmDialogPositiveClick()
            }
        )
    }
}
