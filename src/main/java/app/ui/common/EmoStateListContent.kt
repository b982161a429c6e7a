/*
 * Draws one row of the square list: a full-width Column that stays empty for a null item.
 * Otherwise it holds a divider (except on the first row) and an EmoStateCard. The class carries
 * the ViewModel, the user-info State and the Context, so the caller can construct it per item and
 * invoke it with scope, index and item.
 */
package app.ui.common

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.hh.emo.base.view.compose.EmoStateVo
import com.hh.emo.lib.res.user.UserInfoResDto
import emo.Divider
import emo.EmoStateCard

/**
 * 动态列表 item 内容
 */
class EmoStateListContent(
    private val viewModel: SquareStateViewModel,
    private val userInfoState: State<UserInfoResDto?>,
    private val context: Context
) {
    @Composable
    operator fun invoke(
        lazyListItemScope: LazyItemScope,
        index: Int,
        emoState: EmoStateVo?
    ) {
        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            if (emoState != null) {
                // 分隔线（第一个 item 之外，绘制在 item 上方）
                if (index > 0) {
                    Divider()
                }
                // Reading userInfoState.value here makes the row recompose when user info arrives.
                // While it is null, isSelf is true only if emoState.userId is null too. For
                // example, user 7 viewing a post by user 7 gives true.
                val isSelf = userInfoState.value?.userId == emoState.userId
                // The ViewModel serves as the card callback, and each row gets a fresh
                // SubscribeAction that forwards follow clicks, with the item's userId and
                // isSubscribed, to viewModel.delegate.
                EmoStateCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 12.dp, vertical = 12.dp),
                    emoState = emoState,
                    currentUserInfo = userInfoState.value,
                    enableEdit = !isSelf,
                    enableDelete = !isSelf,
                    callback = viewModel,
                    subscribeAction = SubscribeAction(viewModel = viewModel, context = context)
                )
            }
        }
    }
}
