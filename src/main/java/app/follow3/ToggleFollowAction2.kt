/*
 * Click action that asks FollowViewModel to handle a follow click for the item's user. It tells
 * the view model whether that user is already followed. Nothing happens when the item or its
 * userId is null.
 */
package app.follow3

import android.content.Context
import com.hh.emo.user.module.chat_friend.module.FollowOrFansVo
import app.chat.follow.FollowViewModel
import app.follow.FollowRelation

class ToggleFollowAction2(
    private val followVo: FollowOrFansVo?,
    private val viewModel: FollowViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        followVo?.userId?.also { targetUserId ->
            val isFollowed = when (followVo.relationType) {
                FollowRelation.Followed,
                FollowRelation.FollowEachOther -> true

                else -> false
            }
            // The view model receives the current state, not the wanted one. For example,
            // FollowEachOther sends followed = true.
            viewModel.onFollowClick(
                context = context,
                userId = targetUserId,
                followed = isFollowed
            )
        }
    }

}
