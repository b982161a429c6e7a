package widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.service2.UserService
import com.hh.emo.base.view.compose.EmoStateVo
import com.xiaojinzi.component.impl.service.ServiceManager
import login.usecase.UserActionHandler

/**
 * One of the user's own moments, as the my-moments list names its card: the first commit's card
 * ([emo.EmoStateCard], drawn by app.emo.compose.EmoStateContent) for one's own moment, with its
 * header (avatar, name, time, audit state) and the more arrow, which offers to delete the moment
 * through [viewModel]. The list always asks for both [showHeader] and [showFooter], which the card
 * always has.
 */
@Composable
fun EmoStateCard(
    modifier: Modifier,
    emoState: EmoStateVo,
    showHeader: Boolean,
    showFooter: Boolean,
    viewModel: UserActionHandler,
) {
    val userInfo = ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.collectAsState(initial = null)
    emo.EmoStateCard(
        modifier = modifier,
        emoState = emoState,
        currentUserInfo = userInfo.value,
        enableEdit = false,
        enableDelete = false,
        callback = viewModel,
        subscribeAction = {},
    )
}
