package pagestate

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

/** The page's view state, following its init state ([initPageState]). */
@Composable
fun collectViewState(pageInitState: Flow<PageInitState>, initial: PageInitState): ViewState =
    initPageState(pageInitState, initial)

/** The loading animation, [size] dp ([showLoading]). */
@Composable
fun CircleLoading(modifier: Modifier = Modifier, size: Int) = showLoading(modifier.size(size.dp))

/** The error view of a page that failed to load ([showErrorView]). */
@Composable
fun ErrorView(modifier: Modifier = Modifier) = showErrorView(modifier)
