package com.xiaojinzi.module.base.usecase

import android.app.Dialog
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.dialog.ui.showConfirmDialog
import app.dialog.ui.showErrorView
import app.dialog.ui.showLoading
import app.mvvm.UiController
import app.support.initPageState
import com.xiaojinzi.support.ktx.contentWithContext
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import usecase.ConfirmAction
import usecase.PagingStateUseCase

/**
 * The common page frame of [vm] drawn with the page's own frame pieces, as each page's compiled
 * frame called them: [dialogEffect] dismisses the page's loading dialog when the page leaves
 * (null where the page runs that effect itself),
 * [collect] follows the view model's finish, loading and tip events in the frame's effect scope,
 * [onRetry] answers a tap on the error view, [onCancel] and [onConfirm] answer the confirm dialog
 * that the view model posts (a page without such a piece retries and answers as the common frame
 * does). While a [PagingStateUseCase] loads its initial data a loading
 * animation shows, a failed load the error view, and once loaded [content].
 */
@Composable
fun <VM : ViewModel> CommonContentView(
    vm: VM,
    dialogEffect: ((DisposableEffectScope) -> DisposableEffectResult)?,
    collect: suspend CoroutineScope.() -> Unit,
    onRetry: () -> Unit = { (vm as? PagingStateUseCase)?.retryInit() },
    onCancel: () -> Unit = { (vm as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CANCEL) },
    onConfirm: () -> Unit = { (vm as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CONFIRM) },
    modifier: Modifier = Modifier.fillMaxSize(),
    contentAlignment: Alignment = Alignment.Center,
    content: @Composable BoxScope.(vm: VM) -> Unit,
) {
    val pagingState = vm as? PagingStateUseCase
    // A view model without page state has nothing to load first: its content shows at once.
    val viewState = if (pagingState != null) {
        initPageState(pagingState.pageInitState, PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }
    val confirmDialog: ShowConfirmDialog? = pagingState?.dialogFlow?.collectAsState(initial = null)?.value
    if (dialogEffect != null) DisposableEffect(Unit, effect = dialogEffect)
    LaunchedEffect(Unit, block = collect)
    Box(modifier = modifier, contentAlignment = contentAlignment) {
        when (viewState) {
            ViewState.STATE_INIT, ViewState.STATE_LOADING -> showLoading(Modifier.size(60.dp))
            ViewState.STATE_ERROR -> Box(
                modifier = Modifier.fillMaxSize().clickable(onClick = onRetry),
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
            onDismiss = onCancel,
            onConfirmClick = onConfirm,
        )
    }
}

/**
 * Follows [vm]'s finish, loading and tip events in this scope, for a page whose frame has no
 * collector piece of its own: a finish event finishes the page, the loading state shows or
 * dismisses the dialog that [loadingDialog] holds, a tip is toasted.
 */
fun <D : Dialog> CoroutineScope.collectUiEvents(vm: ViewModel, context: Context, loadingDialog: MutableState<D?>) {
    if (vm is UiController) {
        vm.finishEvents.onEach { context.tryFinishActivity() }.launchIn(this)
        vm.loadingState.onEach { loading ->
            if (loading) {
                if (loadingDialog.value?.isShowing == false) loadingDialog.value?.show()
            } else {
                loadingDialog.value?.dismiss()
            }
        }.launchIn(this)
        vm.tipEvents.onEach { tip ->
            tip.showTip(context.applicationContext, tip.content.contentWithContext(context))
        }.launchIn(this)
    }
}
