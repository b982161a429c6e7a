package app.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import app.mvvm.UiController
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.support.ktx.contentWithContext
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import usecase.PagingStateUseCase

/**
 * Collects [viewModel]'s page events while the page is shown: a finish event finishes the page
 * ([context]), a tip is shown with the page's context while the page holds one ([contextState]).
 */
suspend fun collectCommonEvents(viewModel: ViewModel, context: Context, contextState: MutableState<Context?>) = coroutineScope {
    if (viewModel !is UiController) return@coroutineScope
    viewModel.finishEvents.onEach { context.tryFinishActivity() }.launchIn(this)
    viewModel.tipEvents.onEach { tip ->
        val pageContext = contextState.value ?: context
        tip.showTip(pageContext.applicationContext, tip.content.contentWithContext(pageContext))
    }.launchIn(this)
}

/** The confirm dialog that [useCase] posts (null: none shown). */
@Composable
fun rememberConfirmDialog(useCase: PagingStateUseCase): ShowConfirmDialog? =
    useCase.dialogFlow.collectAsState(initial = null).value
