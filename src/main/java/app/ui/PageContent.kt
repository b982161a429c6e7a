package app.ui

import android.app.Dialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.loading.LoadingDialog
import app.dialog.ui.AppBar
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.support.ktx.toStringItemDto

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

/** The title bar of the price page. */
@Composable
fun PageTopBar() {
    AppBar(
        backgroundColor = MaterialTheme.colors.surface,
        title = R.string.res_str_set_price.toStringItemDto(),
    )
}

/**
 * The price page in the common page frame ([CommonContentView]: loading, error and retry, the
 * loading dialog, tips and the global confirm dialog) over the Activity's [ChatViewModelDelegate].
 */
@Composable
fun PageContent() {
    val context = LocalContext.current
    val vm = viewModel<ChatViewModelDelegate>()
    val dialogState = remember { mutableStateOf<Dialog?>(LoadingDialog(context)) }
    CommonContentView(
        vm = vm,
        dialogEffect = LoadingDialogEffect(dialogState),
        collect = { PageEffect(this, vm, context, dialogState) },
        onRetry = OnCloseAction(vm),
        onCancel = OnCancelAction(vm),
        onConfirm = OnConfirmAction(vm),
    ) { loaded ->
        CountSelectorContent(context = context, vm = loaded)
    }
}
