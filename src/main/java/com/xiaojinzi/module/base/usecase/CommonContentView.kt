package com.xiaojinzi.module.base.usecase

import android.app.Dialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.ui.showConfirmDialog
import app.dialog.ui.showErrorView
import app.dialog.ui.showLoading
import app.loading.LoadingDialog
import app.mvvm.UiController
import app.support.initPageState
import com.xiaojinzi.support.ktx.contentWithContext
import com.xiaojinzi.support.ktx.finishActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import usecase.ConfirmAction
import usecase.PagingStateUseCase

/**
 * The common frame of a page backed by the view model [VM] (the Activity's own, through
 * [viewModel]): while a [PagingStateUseCase] loads its initial data a loading animation shows, a
 * failed load shows the error view and a tap on it retries, and once loaded [content] shows.
 * A [UiController]'s finish events finish the page, its loading state shows a loading dialog and
 * its tips are toasted; a confirm dialog that the view model posts is shown and answered back.
 */
@Composable
inline fun <reified VM : ViewModel> CommonContentView(
    modifier: Modifier = Modifier.fillMaxSize(),
    contentAlignment: Alignment = Alignment.Center,
    noinline content: @Composable BoxScope.(vm: VM) -> Unit,
) {
    CommonContentView(vm = viewModel<VM>(), modifier = modifier, contentAlignment = contentAlignment, content = content)
}

/** [CommonContentView] for a view model the caller already holds. */
@Composable
fun <VM : ViewModel> CommonContentView(
    vm: VM,
    modifier: Modifier = Modifier.fillMaxSize(),
    contentAlignment: Alignment = Alignment.Center,
    content: @Composable BoxScope.(vm: VM) -> Unit,
) {
    val context = LocalContext.current
    val pagingState = vm as? PagingStateUseCase
    // A view model without page state has nothing to load first: its content shows at once.
    val viewState = if (pagingState != null) {
        initPageState(pagingState.pageInitState, PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }
    val confirmDialog: ShowConfirmDialog? = pagingState?.dialogFlow?.collectAsState(initial = null)?.value
    // One loading dialog per page; dismissed and dropped when the page leaves composition.
    val loadingDialog = remember { mutableStateOf<Dialog?>(LoadingDialog(context)) }
    DisposableEffect(Unit) {
        onDispose {
            loadingDialog.value?.dismiss()
            loadingDialog.value = null
        }
    }
    LaunchedEffect(Unit) {
        if (vm is UiController) {
            vm.finishEvents.onEach {
                context.finishActivity()
            }.launchIn(this)
            vm.loadingState.onEach { loading ->
                if (loading) {
                    if (loadingDialog.value?.isShowing == false) {
                        loadingDialog.value?.show()
                    }
                } else {
                    loadingDialog.value?.dismiss()
                }
            }.launchIn(this)
            vm.tipEvents.onEach { tip ->
                tip.showTip(context.applicationContext, tip.content.contentWithContext(context))
            }.launchIn(this)
        }
    }
    Box(modifier = modifier, contentAlignment = contentAlignment) {
        when (viewState) {
            ViewState.STATE_INIT, ViewState.STATE_LOADING -> showLoading(Modifier.size(60.dp))
            ViewState.STATE_ERROR -> Box(
                modifier = Modifier.fillMaxSize().clickable { pagingState?.retryInit() },
                contentAlignment = Alignment.Center,
            ) {
                showErrorView()
            }
            ViewState.STATE_SUCCESS -> content(vm)
            else -> {}
        }
    }
    if (confirmDialog != null) {
        showConfirmDialog(
            title = confirmDialog.title,
            content = confirmDialog.content,
            cancelText = confirmDialog.negative,
            confirmText = confirmDialog.positive,
            onDismiss = { pagingState?.resultFlow?.tryEmit(ConfirmAction.CANCEL) },
            onConfirmClick = { pagingState?.resultFlow?.tryEmit(ConfirmAction.CONFIRM) },
        )
    }
}
