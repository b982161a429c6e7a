/*
 * Shows the square's moments list inside the shared page frame typed to SquareStateViewModel. The
 * current user's info is collected as State, starting at null until the UserService flow emits.
 * Each list item is rendered by an EmoStateListContent that receives the ViewModel, that user-info
 * State and the Context.
 */
package app.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.emo.compose.Divider
import app.service2.UserService
import com.xiaojinzi.component.impl.service.ServiceManager
import paging.CommonRefreshViewForVo1
import androidx.compose.ui.platform.LocalContext
import com.xiaojinzi.module.base.usecase.CommonContentView as CommonPageFrame

/**
 * 通用页面内容视图: the square's moments list in the common page frame (loading, error and retry,
 * loading dialog, tips and confirm dialog), over [SquareStateViewModel].
 */
@Composable
fun CommonContentView() {
    // The imported base CommonContentView is aliased to CommonPageFrame because this function has
    // the same name; the frame hands its SquareStateViewModel to the lambda.
    CommonPageFrame<SquareStateViewModel> { viewModel ->
        // 获取当前用户信息
        val userInfoState = ServiceManager.requiredGet(UserService::class.java)
            .userInfoObservableDto
            .collectAsState(initial = null)
        val context = LocalContext.current
        // Each call builds a new EmoStateListContent and passes it the item lambda's receiver as
        // the LazyItemScope, plus the index and the possibly null item.
        CommonRefreshViewForVo1(Modifier.fillMaxSize(), viewModel) { index, emoState ->
            EmoStateListContent(
                viewModel = viewModel,
                userInfoState = userInfoState,
                context = context
            )(this, index, emoState)
        }
    }
}
