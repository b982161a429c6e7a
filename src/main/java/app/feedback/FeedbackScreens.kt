package app.feedback

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import gesture.clickableNoRipple
import helper.collectConfirmDialog
import helper.createPageState
import layout.PreviewWrapper
import usecase.BaseUseCase
import view.ErrorView
import view.LoadingView
import view.collectViewState
import app.dialog.ui.ConfirmDialog

/**
 * Feedback 页面的 Compose UI
 */
object FeedbackScreens {

    @Composable
    fun FeedbackPreview() {
        PreviewWrapper(1f) {
            FeedbackScreen()
        }
    }

    @Composable
    fun FeedbackScreen() {
        // <editor-fold desc="获取常用的数据">
        val context = LocalContext.current
        // </editor-fold>

        // <editor-fold desc="内容列表的展示">
        val ldb = FeedbackContentView(context)
        // </editor-fold>

        // <editor-fold desc="业务层相关">
        // 获取对应的 ViewModel
        val vm = viewModel<ReportViewModel>()

        // 状态
        val viewState =
            if (vm is BaseUseCase) {
                // Outside a `BaseUseCase` there is no load state, so the content shows at once.
                collectViewState(vm.pageInitState, PageInitState.INIT_NORMAL)
            } else {
                ViewState.STATE_SUCCESS
            }
        val showConfirmDialog =
            if (vm is BaseUseCase) {
                collectConfirmDialog(vm, null)
            } else {
                null
            }
        val pageContext = LocalContext.current
        // The flag survives recomposition, so `initData` runs once per entry into composition.
        // Leaving composition resets it, so coming back loads again.
        val pageState = remember { createPageState(context = pageContext) }
        DisposableEffect(Unit) {
            onDispose {
                pageState.value = false
            }
        }
        LaunchedEffect(Unit) {
            if (vm is BaseUseCase && !pageState.value) {
                pageState.value = true
                vm.initData(context = pageContext)
            }
        }
        // </editor-fold>

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            when (viewState) {
                ViewState.STATE_INIT, ViewState.STATE_LOADING -> {
                    LoadingView(modifier = Modifier, size = 60.dp)
                }

                ViewState.STATE_ERROR -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickableNoRipple { (vm as BaseUseCase).retryInit() },
                        contentAlignment = Alignment.Center,
                    ) {
                        ErrorView()
                    }
                }

                ViewState.STATE_SUCCESS -> {
                    // `this` is the `Box` scope, passed through to the content view.
                    ldb(this, vm)
                }

                else -> {}
            }
        }

        ///////////////////////////////////////// 公共弹窗区域 /////////////////////////////////////////
        if (showConfirmDialog != null) {
            // Declared after the `Box`, so the dialog draws over the page. It is non-null only
            // when `vm` is a `BaseUseCase`, which is what keeps the casts valid.
            ConfirmDialog(
                title = showConfirmDialog.title,
                content = showConfirmDialog.content,
                cancelText = showConfirmDialog.negative,
                confirmText = showConfirmDialog.positive,
                onConfirm = { (vm as BaseUseCase).confirmDialogConfirm() },
                onCancel = { (vm as BaseUseCase).confirmDialogCancel() },
            )
        }
    }

}
