package pagestate

import androidx.compose.runtime.Composable
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import kotlinx.coroutines.flow.Flow

/** The page's view state, following its init state from [initial] on ([collectViewState]). */
@Composable
fun observePageState(pageInitState: Flow<PageInitState>, initial: PageInitState): ViewState =
    collectViewState(pageInitState, initial)
