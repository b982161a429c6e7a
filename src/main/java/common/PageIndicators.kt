package common

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import kotlinx.coroutines.flow.Flow

/** A page's loading animation, [size] square ([app.dialog.ui.showLoading]). */
@Composable
fun showLoading(modifier: Modifier, size: Dp) {
    app.dialog.ui.showLoading(modifier.size(size))
}

/** A page's error view ([app.dialog.ui.showErrorView]). */
@Composable
fun showErrorView() {
    app.dialog.ui.showErrorView()
}

/** The view state of this init state, from [initial] on. */
@Composable
fun Flow<PageInitState>.collectViewState(initial: PageInitState): ViewState = collectViewState(this, initial)
