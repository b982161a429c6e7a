package com.xiaojinzi.module.base.usecase

import android.app.Dialog
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import app.loading.LoadingDialog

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
    // One loading dialog per page; dismissed and dropped when the page leaves composition.
    val loadingDialog = remember { mutableStateOf<Dialog?>(LoadingDialog(context)) }
    CommonContentView(
        vm = vm,
        dialogEffect = {
            it.onDispose {
                loadingDialog.value?.dismiss()
                loadingDialog.value = null
            }
        },
        collect = { collectUiEvents(vm, context, loadingDialog) },
        modifier = modifier,
        contentAlignment = contentAlignment,
        content = content,
    )
}
