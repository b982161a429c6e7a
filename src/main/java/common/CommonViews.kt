package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import kotlinx.coroutines.flow.Flow

/** A page's loading animation, [size] dp square ([app.commonview.CommonLoadingView]). */
@Composable
fun CommonLoadingView(modifier: Modifier, size: Int) {
    app.commonview.CommonLoadingView(modifier, size)
}

/** A page's error view ([app.commonview.CommonErrorView]). */
@Composable
fun CommonErrorView() {
    app.commonview.CommonErrorView()
}

/** The view state of a page's init state ([app.commonview.collectViewState]). */
@Composable
fun collectViewState(pageInitState: Flow<PageInitState>, initial: PageInitState): ViewState =
    app.commonview.collectViewState(pageInitState, initial)
