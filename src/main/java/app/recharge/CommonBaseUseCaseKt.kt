package app.recharge

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.mvvm.BaseUseCase
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.ktx.app
import com.xiaojinzi.support.ktx.contentWithContext
import com.xiaojinzi.support.ktx.tryFinishActivity
import dialog.CommonConfirmDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import user.invite.collectShowConfirmDialog
import user.invite.loadingDialogState
import app.service2.UserService
import usecase.ConfirmAction
import usecase.PagingStateUseCase
import view.CommonErrorView
import view.CommonLoadingView
import view.collectViewState

@Composable
fun PreviewCommonContentView(
    ) {
    Scaffold {
        CommonContentView()
    }
}

@Composable
fun CommonContentView(
    ) {

    val context = LocalContext.current

    // Null until the user service emits its first value, so the content must accept a missing
    // user.
    val userInfo: UserInfoResDto? by ServiceManager.requiredGet(UserService::class.java)
        .userInfoObservableDto
        .collectAsState(initial = null)

    val content: @Composable BoxScope.(CommonUseCaseDelegate) -> Unit = { vm ->
        VipContentView(vm, context, userInfo)
    }

    val viewModel = viewModel<CommonUseCaseDelegate>()
    // View models without paging state skip loading and error handling and show their content at
    // once.
    val viewState = if (viewModel is PagingStateUseCase) {
        collectViewState(viewModel.pageInitState, PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }

    // Only paging view models can raise a confirm dialog; others never do.
    val dialog = if (viewModel is PagingStateUseCase) collectShowConfirmDialog(viewModel, null) else null

    // 加载中弹窗, 跟随页面销毁
    val dialogState = remember {
        loadingDialogState(context)
    }
    // Keyed on Unit, so disposal runs only when this view leaves composition and closes the
    // loading dialog with it.
    DisposableEffect(Unit) {
        DialogDisposer(dialogState)
    }
    // Collectors start once and are cancelled together with this effect's scope when the view
    // leaves.
    LaunchedEffect(Unit) {
        if (viewModel is BaseUseCase) {
            viewModel.finishEvent
                .onEach {
                    context.tryFinishActivity()
                }
                .launchIn(this)
            viewModel.loadingEvent
                .onEach { isShow ->
                    if (isShow) {
                        val loadingDialog = dialogState.value
                        // Skips a dialog already showing, and does nothing once disposal has
                        // cleared it to null.
                        if (loadingDialog != null && !loadingDialog.isShowing) {
                            dialogState.value?.show()
                        }
                    } else {
                        dialogState.value?.dismiss()
                    }
                }
                .launchIn(this)
            viewModel.tipEvent
                .onEach { tip ->
                    Toast.makeText(app, tip.content.contentWithContext(app), Toast.LENGTH_SHORT).show()
                }
                .launchIn(this)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        // Any other state renders an empty box.
        when (viewState) {
            ViewState.STATE_INIT,
            ViewState.STATE_LOADING -> {
                CommonLoadingView(Modifier, 60)
            }

            ViewState.STATE_ERROR -> {
                // The whole area is the retry target, not just the error view.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable {
                            (viewModel as? PagingStateUseCase)?.retryInit()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    CommonErrorView()
                }
            }

            ViewState.STATE_SUCCESS -> {
                content(viewModel)
            }

            else -> {

            }
        }
    }

    if (dialog != null) {
        CommonConfirmDialog(
            dialog.negative,
            dialog.positive,
            dialog.title,
            dialog.content,
            onDismissRequest = {
                // 表示用户取消
                (viewModel as? PagingStateUseCase)
                    ?.confirmDialogResultEvent
                    ?.tryEmit(ConfirmAction.CANCEL)
            },
            onClick = {
                // 表示用户确定
                (viewModel as? PagingStateUseCase)
                    ?.confirmDialogResultEvent
                    ?.tryEmit(ConfirmAction.CONFIRM)
            }
        )
    }
}
