package com.xiaojinzi.module.base.usecase

import android.app.Dialog
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import app.loading.LoadingDialog
import kotlinx.coroutines.CoroutineScope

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
    // The app's loading dialog is an AppCompat dialog, which is what each page's pieces hold.
    @Suppress("UNCHECKED_CAST")
    val loadingDialog = remember { mutableStateOf(LoadingDialog(context) as D?) }
    CommonContentView(
        vm = vm,
        dialogEffect = dialogEffect(loadingDialog),
        collect = { events(loadingDialog) },
        onRetry = onRetry,
        onCancel = onCancel,
        onConfirm = onConfirm,
        modifier = modifier,
        contentAlignment = contentAlignment,
        content = content,
    )
}

