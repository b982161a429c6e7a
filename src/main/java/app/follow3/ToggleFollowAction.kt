/*
 * Follow-button callback that reports the item's current follow state to
 * FansViewModel.onFollowClick.
 */
package app.follow3

import android.content.Context
import app.follow.FollowRelation
import app.friends.fans.FansViewModel
import com.hh.emo.user.module.chat_friend.module.FollowOrFansVo

class ToggleFollowAction(
    private val follow: FollowOrFansVo?,
    private val viewModel: FansViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val data = follow ?: return
        // A null item or a null userId skips the call.
        val userId = data.userId ?: return
        val currentValue = data.relationType
        // Followed and FollowEachOther both count as following, so a mutual follow passes true;
        // any other relation passes false.
        val isFollowing = currentValue == FollowRelation.Followed ||
            currentValue == FollowRelation.FollowEachOther
        viewModel.onFollowClick(context, userId, isFollowing)
    }
}
