/*
 * Holds the arguments for one FollowOrFansItem. When invoked as a composable, it renders that item
 * with the modifier, type, vo and click handler passed through unchanged.
 */
package app.follow3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.hh.emo.user.module.chat_friend.module.FollowOrFansVo

class FollowOrFansItemContent(
    private val modifier: Modifier,
    private val type: Int,
    private val followVo: FollowOrFansVo?,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        FollowOrFansItem(modifier, type, followVo, onClick)
    }

}
