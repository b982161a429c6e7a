package app.compose

import androidx.compose.runtime.Composable
import app.service.ContentSetter
import app.support.initPageState
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.bean.StringItemDto
import kotlinx.coroutines.flow.Flow

/** The view state of a page's init state [pageInitState], from [initial] on. */
@Composable
fun collectViewState(pageInitState: Flow<PageInitState>, initial: PageInitState): ViewState =
    initPageState(pageInitState, initial)

/** This text as the page shows it (a string resource or a plain text). */
@Composable
fun StringItemDto.toDisplayText(): String = ContentSetter.resolveString(this)
