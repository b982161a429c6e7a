package view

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

// The page states' views under the names the "我的" page (ok/UserInfoScreen.kt) calls.

/** The loading animation, [size] dp. */
@Composable
fun CommonLoadingView(modifier: Modifier, size: Int) = showLoading(modifier.size(size.dp))

/** The load-failure view. */
@Composable
fun CommonErrorView() = showErrorView()

/** The view state of this page-state flow, [initial] until it emits. */
@Composable
fun Flow<PageInitState>.collectViewState(initial: PageInitState): ViewState = initPageState(this, initial)
