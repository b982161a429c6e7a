/*
 * Hosts the user notification page on a NotificationViewModel and also renders each notification
 * cell. UserMessageNotificationView chooses loading, error or list content from the view model's
 * view state when it is a CommonUseCase. It also shows a confirm dialog whose button results go
 * back through the view model. When the view model is a UiController, one effect collects its
 * finish, loading and tip flows: it closes the activity, toggles a shared LoadingDialog and
 * forwards tips. NotificationItemView stacks a centred time above a card holding the item body.
 */
package app.notification.ui

import android.app.Dialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.lib.res.main.UserMessageNotificationItemResDto
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.ktx.getAppContext
import com.xiaojinzi.support.ktx.resolveString
import com.xiaojinzi.support.ktx.tryFinishActivity
import common.CommonErrorView
import common.CommonLoadingView
import common.collectViewState
import app.mvvm.UiController
import app.dialog.ui.ConfirmDialog
import format.formatDateTime
import io.clickableItem
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import theme.PageBackgroundColor
import theme.TimeTextColor
import usecase.CommonUseCase
import usecase.ConfirmAction

@Composable
fun UserMessageNotificationView() {

    val context = LocalContext.current
    // Content drawn only in the success state, inside the Box scope, with the view model passed on
    // as a plain ViewModel.
    val contentView: @Composable BoxScope.(ViewModel) -> Unit = { vm ->
        NotificationListView(viewModel = vm)
    }
    // Typed as ViewModel so the CommonUseCase and UiController checks below decide which features
    // are wired up. A view model implementing neither goes straight to the content with no
    // dialogs.
    val viewModel: ViewModel = viewModel<NotificationViewModel>()
    // Starts from PageInitState.INIT_NORMAL until the flow emits. Without CommonUseCase the page
    // counts as already loaded.
    val viewState = if (viewModel is CommonUseCase) {
        collectViewState(viewModel.viewStateFlow, PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }
    // Null means no dialog. The value is read again on each emission, so the dialog appears and
    // disappears as the flow changes.
    val showConfirmDialog: ShowConfirmDialog? = if (viewModel is CommonUseCase) {
        viewModel.confirmDialogFlow.collectAsState(initial = null).value
    } else {
        null
    }

    // 加载框, 跟随 ViewModel 的加载状态显示或隐藏
    val loadingDialog = remember { mutableStateOf<Dialog?>(LoadingDialog(context)) }

    // Dismisses the loading dialog when this view leaves composition, so its window is not left
    // open after the page is gone.
    DisposableEffect(Unit) {
        onDispose {
            loadingDialog.value?.dismiss()
        }
    }
    // Keyed on Unit, so the three collectors start once and are cancelled together with this
    // effect's scope when the view leaves composition.
    LaunchedEffect(Unit) {
        if (viewModel is UiController) {
            viewModel.finishEvents
                .onEach { tryFinishActivity(context) }
                .launchIn(this)
            viewModel.loadingState
                .onEach { isShow ->
                    if (isShow) {
                        // Checks isShowing first so that repeated true values do not call show
                        // again on a dialog that is already visible.
                        if (loadingDialog.value?.isShowing == false) {
                            loadingDialog.value?.show()
                        }
                    } else {
                        loadingDialog.value?.dismiss()
                    }
                }
                .launchIn(this)
            viewModel.tipEvents
                .onEach { tip ->
                    android.support.v4.media.a_2.b(
                        tip,
                        getAppContext(),
                        resolveString(tip.content, getAppContext()),
                    )
                }
                .launchIn(this)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = PageBackgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        when (viewState) {
            ViewState.STATE_INIT,
            ViewState.STATE_LOADING -> {
                CommonLoadingView(Modifier, 60)
            }

            // Tapping anywhere on the full-size error area asks the view model to run its
            // initialisation again. If the view model is not a CommonUseCase, the tap does
            // nothing.
            ViewState.STATE_ERROR -> {
                // 点击错误页面重新初始化
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickableItem {
                            (viewModel as? CommonUseCase)?.retryInit()
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    CommonErrorView()
                }
            }

            ViewState.STATE_SUCCESS -> {
                this.contentView(viewModel)
            }

            else -> {

            }
        }
    }
    // Both buttons emit into the view model's result flow: CANCEL for the negative action and
    // CONFIRM for the positive one.
    if (showConfirmDialog != null) {
        val title = showConfirmDialog.title
        val content = showConfirmDialog.content
        val negative = showConfirmDialog.negative
        val positive = showConfirmDialog.positive
        ConfirmDialog(
            negative,
            positive,
            title,
            content,
            {
                (viewModel as? CommonUseCase)?.confirmDialogResultFlow?.tryEmit(ConfirmAction.CANCEL)
            },
            {
                (viewModel as? CommonUseCase)?.confirmDialogResultFlow?.tryEmit(ConfirmAction.CONFIRM)
            },
        )
    }
}

/**
 * 通知条目: 居中显示时间, 下方为卡片内容
 *
 * @param modifier 对条目的修改器
 * @param dto 通知数据, 为空时时间显示为空字符串
 */
@Composable
fun NotificationItemView(
    modifier: Modifier = Modifier,
    dto : UserMessageNotificationItemResDto?
) = Column(
    modifier = modifier,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // Fixed gaps: 18dp above the time and 11dp between the time and the card.
    Spacer(modifier = Modifier.height(18.dp))
    Text(
        text = if (dto == null) "" else dto.time.formatDateTime(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body2.copy(color = TimeTextColor),
    )
    Spacer(modifier = Modifier.height(11.dp))
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
    ) {
        // The dto is handed to the card content unchanged, including when it is null.
        NotificationItemContent(dto = dto)
    }
}
