package viewstate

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

/** The page's view state from its init state ([initPageState]). */
@Composable
fun Flow<PageInitState>.collectAsViewState(initial: PageInitState): ViewState = initPageState(this, initial)

/** The page's error view ([showErrorView]). */
@Composable
fun PageErrorView() = showErrorView()

/** The page's loading animation ([showLoading]), [size] dp square. */
@Composable
fun PageLoadingView(modifier: Modifier, size: Int) = showLoading(modifier.size(size.dp))
