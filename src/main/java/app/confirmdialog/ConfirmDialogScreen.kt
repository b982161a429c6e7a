package app.confirmdialog

import android.app.Dialog
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.loading.LoadingDialog

/**
 * The nickname page: the title bar over the nickname form.
 */
@Composable
fun PreviewSurface() {
    Scaffold(
        topBar = ComposableSingletons2.nicknameLambda,
        backgroundColor = MaterialTheme.colors.background,
        content = ComposableSingletons2.tipLambda,
    )
}

/**
 * The nickname form in the common page frame of [CommonViewModel] (loading, tips, finish) with
 * the page's own pieces; the form shows in the frame's always-visible animated content.
 */
@Composable
fun ConfirmDialogContent() {
    val context = LocalContext.current
    val vm = viewModel<CommonViewModel>()
    val dialogState = remember { mutableStateOf<Dialog?>(LoadingDialog(context)) }
    com.xiaojinzi.module.base.usecase.CommonContentView(
        vm = vm,
        dialogEffect = DialogDisposableEffect(dialogState),
        collect = { ContentFlowCollector(vm, context, dialogState) },
        onRetry = {},
        onCancel = CancelAction(vm),
        onConfirm = ConfirmAction(vm),
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.TopCenter,
    ) { loaded ->
        AnimatedVisibility(visible = true) {
            with(AnimatedVisibilityContent(CommonContentView(context), loaded)) { invoke() }
        }
    }
}
