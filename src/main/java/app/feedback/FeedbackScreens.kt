package app.feedback

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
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
        // The page runs in the common frame: loading and error views while the report reasons
        // load, the loading dialog, tips, finish events and the confirm dialog of the view model.
        CommonContentView<ReportViewModel> { vm ->
            // `this` is the `Box` scope, passed through to the content view.
            ldb(this, vm)
        }
        // </editor-fold>
    }

}
