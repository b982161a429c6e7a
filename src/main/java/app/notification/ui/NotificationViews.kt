/*
 * Renders the system-notification screen. It obtains a SystemNotificationViewModel and maps its
 * paging init state to a loading, error or content view. A confirm dialog sends the user's choice
 * back through the view model's result flow. When the view model is also a UiController, one
 * launched effect collects finish, loading and tip events, driving activity finish, a reused
 * loading Dialog and toasts. That Dialog lives in remembered state and is dismissed and nulled on
 * disposal. Each list item shows a formatted time above a card holding its content.
 */
package app.notification.ui

import android.app.Dialog
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.MutableState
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
import app.commonview.CommonErrorView
import app.commonview.CommonLoadingView
import app.commonview.collectViewState
import app.dialog.ui.ConfirmDialog
import app.modifier.clickableNoRipple
import app.mvvm.UiController
import app.colors.AppColors
import usecase.ConfirmAction
import usecase.PagingStateUseCase
import app.util.formatTime
import com.hh.emo.lib.res.main.SystemMessageNotificationItemResDto
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.ktx.tryFinishActivity
import com.xiaojinzi.support.ktx.app
import com.xiaojinzi.support.ktx.contentWithContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun SystemMessageNotificationView() {

    val context: Context = LocalContext.current
    // Typed as plain ViewModel so the is-checks below decide which features apply: paging states
    // and confirm dialogs need PagingStateUseCase, and events need UiController.
    val uiController: ViewModel = viewModel<SystemNotificationViewModel>()

    // Without paging support the screen goes straight to its content and never shows the loading
    // or error views.
    val uiState: ViewState =
        if (uiController is PagingStateUseCase) {
            // collectViewState turns the page init flow into a ViewState, starting from
            // INIT_NORMAL until the flow emits.
            collectViewState(uiController.pageInitState, PageInitState.INIT_NORMAL)
        } else {
            ViewState.STATE_SUCCESS
        }

    // 确认是否显示弹框
    val confirmDialog: ShowConfirmDialog? =
        if (uiController is PagingStateUseCase) {
            // Stays null until the flow emits a request, and any non-null value makes the confirm
            // dialog render at the end of this function.
            uiController.confirmDialogFlow.collectAsState(initial = null).value
        } else {
            null
        }

    // 用于存储加载弹框的引用，以便在不需要时关闭它
    val loadingDialog: MutableState<Dialog?> = remember { mutableStateOf(Dialog(context)) }

    // Keyed on Unit so the three collectors start only once, and because each launchIn uses this
    // effect's scope, all of them stop when the composable leaves composition.
    LaunchedEffect(key1 = Unit) {
        if (uiController is UiController) {
            // 收集结束事件
            uiController.finishEvents
                .onEach { tryFinishActivity(context) }
                .launchIn(this)
            // 收集加载状态
            uiController.loadingState
                .onEach { loading ->
                    if (loading) {
                        // Checking isShowing avoids calling show again on repeated true emissions,
                        // and comparing with false also skips the call when the dialog reference
                        // has been nulled.
                        if (loadingDialog.value?.isShowing == false) {
                            loadingDialog.value?.show()
                        }
                    } else {
                        // Any false emission dismisses the dialog, whether or not it is showing.
                        loadingDialog.value?.dismiss()
                    }
                }
                .launchIn(this)

            // 收集 Tip 信息
            uiController.tipEvents
                .onEach { tipBean ->
                    Toast.makeText(app, tipBean.content.contentWithContext(app), Toast.LENGTH_SHORT).show()
                }
                .launchIn(this)
        }
    }

    // 这里，使用 DisposableEffect 来在销毁时关闭 Dialog
    DisposableEffect(Unit) {
        // Dismisses first so a dialog still on screen is closed, then drops the reference so later
        // loading events reach only null.
        onDispose {
            loadingDialog.value?.dismiss()
            loadingDialog.value = null
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppColors.pageBackground),
        contentAlignment = Alignment.Center,
    ) {

        // STATE_INIT and STATE_LOADING share the 60-size spinner, and any ViewState not listed
        // renders nothing inside the box.
        when (uiState) {
            ViewState.STATE_INIT,
            ViewState.STATE_LOADING,
                -> {
                CommonLoadingView(Modifier, 60)
            }

            ViewState.STATE_ERROR -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickableNoRipple {
                            // A tap anywhere on the full-size error area retries the initial load,
                            // but only when the view model supports paging.
                            if (uiController is PagingStateUseCase) {
                                uiController.retryInit()
                            }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    CommonErrorView()
                }
            }

            ViewState.STATE_SUCCESS -> {
                // Receives the untyped view model, so the content list makes its own decisions
                // about which interfaces it uses.
                ContentList(uiController)
            }

            else -> {}
        }

    }

    // The dialog stays on screen while confirmDialogFlow's latest value is non-null. The button
    // callbacks are not suspend contexts, so they use tryEmit, which returns at once instead of
    // waiting for space in the result flow.
    if (confirmDialog != null) {
        ConfirmDialog(
            negativeText = confirmDialog.negative,
            positiveText = confirmDialog.positive,
            title = confirmDialog.title,
            content = confirmDialog.content,
            onCancel = {
                (uiController as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CANCEL)
            },
            onConfirm = {
                (uiController as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CONFIRM)
            }
        )
    }

}

/**
 * A null item still renders both spacers, an empty time line and the card, and the null is passed
 * on to the item content.
 */
@Composable
fun SystemNotificationItemView(
    modifier: Modifier = Modifier,
    systemMessageNotificationItemResDto: SystemMessageNotificationItemResDto?,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Fixed gaps of 18 dp above the time and 11 dp between the time and the card.
        Spacer(modifier = Modifier.height(18.dp))
        // 通知日期时间
        Text(
            text = if (systemMessageNotificationItemResDto == null) "" else formatTime(systemMessageNotificationItemResDto.time),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2.copy(
                color = AppColors.timeText
            )
        )
        Spacer(modifier = Modifier.height(11.dp))
        // 通知内容
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.medium,
        ) {
            SystemNotificationItemContent(systemMessageNotificationItemResDto)
        }
    }
}
