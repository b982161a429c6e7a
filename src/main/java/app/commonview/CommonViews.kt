package app.commonview

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dialog.ui.showErrorView
import app.dialog.ui.showLoading
import app.support.initPageState
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import kotlinx.coroutines.flow.Flow

/** A page's loading animation, [size] dp square. */
@Composable
fun CommonLoadingView(modifier: Modifier, size: Int) {
    showLoading(modifier.size(size.dp))
}

/** A page's error view (a tap on the area around it retries, as its caller sets). */
@Composable
fun CommonErrorView() {
    showErrorView()
}

/** The view state of a page's init state [pageInitState], from [initial] on. */
@Composable
fun collectViewState(pageInitState: Flow<PageInitState>, initial: PageInitState): ViewState =
    initPageState(pageInitState, initial)
