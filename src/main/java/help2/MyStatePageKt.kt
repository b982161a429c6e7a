package help2

import android.annotation.SuppressLint
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.R
import com.xiaojinzi.support.ktx.getString
import content.CommonContentView
import help2.FeedbackRecordAction
import widget.StringItemRow

/**
 * 页面, 标题栏加内容。
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun MyStateRoute() {
    val context = LocalContext.current
    // The view model survives recomposition, so every hotline action created below is tied to the
    // same instance.
    val myStateUseCase = viewModel<PageViewModel>()
    Scaffold(
        topBar = {
            StringItemRow(
                title = getString(R.string.res_str_desc128),
                subItemContent = {},
                onSubItemClick = ServiceHotlineAction(myStateUseCase, context),
            )
        },
    ) {
        // The scaffold's inner padding is not applied to this content, which is why the
        // unused-padding lint warning is suppressed.
        MyStateScreen()
    }
}

/**
 * 页面内容。
 */
@Composable
fun MyStateScreen() {
    val context = LocalContext.current
    // The context is read in composable scope here and then passed into the action.
    CommonContentView<PageViewModel> { myStateUseCase ->
        FeedbackRecordAction(
            myStateUseCase = myStateUseCase,
            context = context,
        )
    }
}
