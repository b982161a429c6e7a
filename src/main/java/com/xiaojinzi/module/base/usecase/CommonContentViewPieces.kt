package com.xiaojinzi.module.base.usecase

import android.app.Dialog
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.dialog.ui.showConfirmDialog
import app.dialog.ui.showErrorView
import app.dialog.ui.showLoading
import app.loading.LoadingDialog
import app.support.initPageState
import android.content.Context
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.contentWithContext
import com.xiaojinzi.support.ktx.finishActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import usecase.PagingStateUseCase

/**
 * The common page frame run with the page's own pieces of it, the classes that the frame's inlining
 * left in the page's package: [dialogEffect] is the DisposableEffect that dismisses and drops the
 * page's loading dialog, [events] collects the view model's finish, loading and tip events in the
 * effect's scope (showing and dismissing that dialog), [onRetry] answers a tap on the error view,
 * and [onCancel] / [onConfirm] answer the confirm dialog that the view model posts. Otherwise it is
 * [CommonContentView]: loading animation, error view, then [content].
 */
@Composable
fun <VM : ViewModel, D : Dialog> CommonContentView(
    vm: VM,
    modifier: Modifier = Modifier.fillMaxSize(),
    contentAlignment: Alignment = Alignment.Center,
    dialogEffect: (MutableState<D?>) -> (DisposableEffectScope) -> DisposableEffectResult,
    events: suspend CoroutineScope.(MutableState<D?>) -> Unit,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    content: @Composable BoxScope.(vm: VM) -> Unit,
) {
    val context = LocalContext.current
    val pagingState = vm as? PagingStateUseCase
    val viewState = if (pagingState != null) {
        initPageState(pagingState.pageInitState, PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }
    val confirmDialog: ShowConfirmDialog? = pagingState?.dialogFlow?.collectAsState(initial = null)?.value
    // The app's loading dialog is an AppCompat dialog, which is what each page's pieces hold.
    @Suppress("UNCHECKED_CAST")
    val loadingDialog = remember { mutableStateOf(LoadingDialog(context) as D?) }
    DisposableEffect(Unit, effect = dialogEffect(loadingDialog))
    LaunchedEffect(Unit) {
        events(loadingDialog)
    }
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
 * The frame's own collection of [vm]'s events (as [CommonContentView] does), for a page whose
 * package holds no collector piece: a finish event finishes the page, the loading state shows and
 * dismisses [loadingDialog], tips are shown.
 */
suspend fun <D : Dialog> CoroutineScope.collectPageEvents(vm: ViewModel, context: Context, loadingDialog: MutableState<D?>) {
    if (vm !is UiController) return
    vm.finishEvents.onEach { context.finishActivity() }.launchIn(this)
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
