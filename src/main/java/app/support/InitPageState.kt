package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import kotlinx.coroutines.flow.Flow

/**
 * The page's view state, following its init state; [initial] stands until the first value.
 */
@Composable
fun initPageState(pageInitState: Flow<PageInitState>, initial: PageInitState): ViewState =
    pageInitState.collectAsState(initial).value.toViewState()
