package app.feedback

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.xiaojinzi.module.base.usecase.CommonContentView

/**
 * Feedback 页面的 Compose UI
 */
object FeedbackScreens {

    @Composable
    fun FeedbackPreview() {
        FeedbackScreen()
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
        // The page runs in the common frame with this page's pieces: loading and error views while
        // the report reasons load (a tap on the error view retries), the loading dialog and its
        // disposer, the tip and finish collectors and the answers to the view model's confirm dialog.
        val vm: ReportViewModel = viewModel()
        CommonContentView(
            vm = vm,
            dialogEffect = { DisposableDialogEffect(it) },
            events = { CommonContentEffect(vm, context, it) },
            onRetry = DismissDialogAction(vm),
            onCancel = CancelDialogAction(vm),
            onConfirm = ConfirmDialogAction(vm),
        ) { vm ->
            // `this` is the `Box` scope, passed through to the content view.
            ldb(this, vm)
        }
        // </editor-fold>
    }

}
