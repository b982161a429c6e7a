package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.commonview.CommonErrorView
import app.commonview.CommonLoadingView
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import kotlinx.coroutines.flow.Flow

/** A page's loading animation, [size] dp square. */
@Composable
fun LoadingView(modifier: Modifier, size: Int) {
    CommonLoadingView(modifier, size)
}

/** A page's error view. */
@Composable
fun ErrorView() {
    CommonErrorView()
}

/** The view state of this init state, from [initial] on. */
@Composable
fun Flow<PageInitState>.collectViewState(initial: PageInitState): ViewState =
    app.commonview.collectViewState(this, initial)
