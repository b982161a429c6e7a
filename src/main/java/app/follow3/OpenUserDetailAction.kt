/*
 * Row click callback that opens route user/detail with the item's userId under targetUserId, and
 * does nothing for a null item.
 */
package app.follow3

import android.content.Context
import app.chat.ChatRouter
import com.hh.emo.user.module.chat_friend.module.FollowOrFansVo

class OpenUserDetailAction(
    private val follow: FollowOrFansVo?,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val data = follow ?: return
        val userId = data.userId
        ChatRouter.openRoute(context, "user/detail", "targetUserId", userId)
    }
}
