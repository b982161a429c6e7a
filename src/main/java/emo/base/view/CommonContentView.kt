/*
 * Shows a feed of moments inside the shared page frame, which supplies the FollowStateViewModel
 * used as both the list's data source and the cards' callback. The signed-in user's info is read
 * from UserService as Compose state that starts at null and is compared with each item's userId.
 * Follow toggles go through the view model's delegate with the current Context.
 */
package emo.base.view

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
import emo.EmoStateCard
import androidx.compose.ui.platform.LocalContext
import com.xiaojinzi.module.base.usecase.CommonContentView as CommonPageFrame

/**
 * The moments of the users the current user follows, in the common page frame (loading, error
 * and retry, loading dialog, tips and confirm dialog), over [FollowStateViewModel].
 */
@Composable
fun CommonContentView() {
    CommonPageFrame<FollowStateViewModel> { followViewModel ->
        val userInfo = ServiceManager
            .requiredGet(UserService::class.java)
            .userInfoObservableDto
            .collectAsState(null)
        // Read here during composition because the subscribeAction lambda runs later, outside
        // composition, where LocalContext cannot be read.
        val context = LocalContext.current
        CommonRefreshViewForVo1(Modifier.fillMaxSize(), followViewModel) { index, obj ->
            Column(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()) {
                // Dividers go only between rows: index 0 gets none, so three items draw two
                // dividers.
                if (index > 0) {
                    Divider()
                }
                // While userInfo is still null, this is true only when the item's userId is also
                // null, so other rows are not treated as self until the user has loaded.
                val isSelf = userInfo.value?.userId == obj.userId
                EmoStateCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 12.dp, vertical = 12.dp),
                    emoState = obj,
                    currentUserInfo = userInfo.value,
                    enableEdit = !isSelf,
                    enableDelete = !isSelf,
                    callback = followViewModel,
                    subscribeAction = {
                        followViewModel.delegate.toggleFollow(context, it.userId, it.isSubscribed)
                    },
                )
            }
        }
    }
}
