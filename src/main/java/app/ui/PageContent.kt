package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.collectConfirmDialog
import app.dialog.ui.ConfirmDialog
import app.modifier.appClickable
import app.page.PageErrorView
import app.page.PageLoadingView
import app.page.collectViewState
import app.priceset.PriceSetUseCase
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import usecase.CommonUseCase

@Composable
fun PageScaffold() {
    Scaffold(
        topBar = {
            PageTopBar()
        },
        backgroundColor = MaterialTheme.colors.surface,
    ) {
        PageContent()
    }
}

@Composable
fun PageContent() {
    val context = LocalContext.current
    val vm = viewModel(AuditionPresenter::class.java)
    // Only a CommonUseCase presenter has an init state. Any other presenter goes straight to
    // success and shows the content immediately.
    val state = if (vm is CommonUseCase) {
        vm.pageInitState.collectViewState(PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }
    // Only a CommonUseCase presenter can raise the global confirm dialog.
    val dialogInfo: ShowConfirmDialog? = if (vm is CommonUseCase) {
        collectConfirmDialog(vm, null)
    } else {
        null
    }
    // Created once per composition. The DisposableEffect below clears it when this screen leaves
    // composition.
    val priceState = remember { PriceSetUseCase.state(context = context) }
    DisposableEffect(Unit) {
        onDispose {
            PriceSetUseCase.clear(priceState)
        }
    }
    // Keyed on Unit, so init runs once when this content enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) {
        vm.init(context = context, priceState = priceState)
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        // 顶层内容区域的选项
        when (state) {
            /**
             * 页面正在初始化
             */
            ViewState.STATE_INIT, ViewState.STATE_LOADING -> {
                PageLoadingView(modifier = Modifier.size(60.dp))
            }
            /**
             * 页面出错了
             */
            ViewState.STATE_ERROR -> {
                // The whole screen is the tap target for retrying init.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .appClickable {
                            (vm as? CommonUseCase)?.retryInit()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    PageErrorView()
                }
            }
            /**
             * 页面初始化成功,加载内容
             */
            ViewState.STATE_SUCCESS -> {
                CountSelectorContent(context = context, vm = vm)
            }
            else -> {
            }
        }
    }
    // 全局弹窗
    if (dialogInfo != null) {
        // Drawn on top of the Box for as long as dialogInfo is non-null. Both buttons are handled
        // by the presenter, and they do nothing when it is not a CommonUseCase.
        ConfirmDialog.showConfirmDialog(
            dialogInfo.negative,
            dialogInfo.positive,
            dialogInfo.title,
            dialogInfo.content,
            onNegativeClick = {
                (vm as? CommonUseCase)?.dismissDialog()
            }, onPositiveClick = {
                (vm as? CommonUseCase)?.confirmDialog()
            })
    }
}
