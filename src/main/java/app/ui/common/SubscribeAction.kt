package app.ui.common

import android.content.Context
import com.hh.emo.base.view.compose.EmoStateVo

/**
 * CLASS: SubscribeAction
 *
 * DESC: 用户关注点击处理器
 * 处理用户对动态的关注/取消关注操作
 *
 * @param viewModel 状态管理 ViewModel，提供关注操作委托
 * @param context 上下文
 */
class SubscribeAction(
    private val viewModel: SquareStateViewModel,
    private val context: Context
) : (EmoStateVo) -> Unit {

    /**
     * Passes the follow state from before the click, read from this card's item. A new instance is
     * built for every card.
     */
    override fun invoke(emoState: EmoStateVo) {
        // 将用户的当前关注状态委托给 delegate 处理
        viewModel.delegate.onItemFollowClick(
            context = context,
            userId = emoState.userId,
            isFollowed = emoState.isSubscribed
        )
    }
}
