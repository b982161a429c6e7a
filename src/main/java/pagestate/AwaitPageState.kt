package pagestate

import androidx.compose.runtime.Composable
import app.support.initPageState
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import kotlinx.coroutines.flow.Flow

/** The page's view state, following this init state; [initial] stands until the first value. */
@Composable
fun Flow<PageInitState>.AwaitPageState(initial: PageInitState): ViewState = initPageState(this, initial)
