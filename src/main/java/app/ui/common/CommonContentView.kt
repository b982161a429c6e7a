package app.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import app.dialog.ui.ConfirmDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.mvvm.UiController
import usecase.CommonRefreshViewForVo1
import usecase.ConfirmAction
import usecase.PagingStateUseCase
import app.service2.UserService
import viewstate.EmoStateError
import viewstate.EmoStateLoading
import viewstate.collectViewState
import widget.LoadingDialog

/**
 * 通用页面内容视图
 *
 * 功能：
 * - 根据视图状态显示加载、错误或内容页面
 * - 处理对话框显示和操作结果回调
 */
@Composable
fun CommonContentView() {
    // 获取上下文
    val context = LocalContext.current

    // 获取分页数据提供者 ViewModel
    val viewModel = viewModel<SquareStateViewModel>()

    // 获取视图状态
    val viewState = if (viewModel is PagingStateUseCase) {
        // A view model that is not a PagingStateUseCase has no state flow, so its content is shown
        // directly.
        viewModel.viewStateFlow.collectViewState(PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }

    // 获取对话框状态
    val dialog: ShowConfirmDialog? = if (viewModel is PagingStateUseCase) {
        // Null means no dialog. It stays null until the flow first emits.
        viewModel.confirmDialogFlow.collectAsState(initial = null).value
    } else {
        null
    }

    // 获取 Context
    val activityContext = LocalContext.current

    // 用于控制 loadingState 对应的原生 Dialog
    val loadingDialog = remember {
        // Created once and kept across recompositions. It is held in state so disposal can clear
        // it.
        mutableStateOf<LoadingDialog?>(LoadingDialog(activityContext))
    }

    // 页面销毁时关闭并清理 Dialog 引用
    DisposableEffect(Unit) {
        // Dismiss first, then drop the reference, so any later visibility call finds null and does
        // nothing.
        onDispose {
            loadingDialog.value?.dismiss()
            loadingDialog.value = null
        }
    }

    // 订阅 ViewModel 的事件流
    LaunchedEffect(Unit) {
        // Runs once. All three collectors live in this effect's scope and stop when the view
        // leaves composition. A view model that is not a UiController gets no event handling.
        if (viewModel is UiController) {
            viewModel.finishEvents.onEach {
                ContextEffect(activityContext)
            }.launchIn(this)
            viewModel.loadingState.onEach { isShowing ->
                DialogVisibilityEffect(isShowing, loadingDialog)
            }.launchIn(this)
            viewModel.tipEvents.onEach { tip ->
                TipEffect(tip)
            }.launchIn(this)
        }
    }

    // 根据视图状态显示相应内容
    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        // Any other state draws nothing inside the Box.
        when (viewState) {
            ViewState.STATE_INIT, ViewState.STATE_LOADING -> EmoStateLoading(Modifier, 60)
            ViewState.STATE_ERROR -> {
                // A tap anywhere on the error area retries the initial load.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable { (viewModel as? PagingStateUseCase)?.retryInit() },
                    contentAlignment = Alignment.Center
                ) {
                    EmoStateError()
                }
            }

            ViewState.STATE_SUCCESS -> {
                // 获取当前用户信息
                val userInfoState = ServiceManager.requiredGet(UserService::class.java)
                    .userInfoObservableDto
                    .collectAsState(initial = null)
                // Items are keyed by id through EmoStateIdSelector, not by position.
                CommonRefreshViewForVo1(
                    Modifier.fillMaxWidth().fillMaxHeight(),
                    viewModel,
                    EmoStateIdSelector
                ) { index, emoState ->
                    EmoStateListContent(
                        viewModel = viewModel,
                        userInfoState = userInfoState,
                        context = context
                    )(this, index, emoState)
                }
            }

            else -> {}
        }
    }

    // 处理对话框显示
    if (dialog != null) {
        // The first callback writes CANCEL and the second writes CONFIRM to the result flow.
        ConfirmDialog(
            dialog.negative,
            dialog.positive,
            dialog.title,
            dialog.content,
            { (viewModel as? PagingStateUseCase)?.getResultFlow()?.value = ConfirmAction.CANCEL },
            { (viewModel as? PagingStateUseCase)?.getResultFlow()?.value = ConfirmAction.CONFIRM }
        )
    }
}
