/*
 * Click action that opens the "user/detail" route through ChatRouter. The item's userId is passed
 * under the key "targetUserId".
 */
package app.follow3

import android.content.Context
import com.hh.emo.user.module.chat_friend.module.FollowOrFansVo
import app.chat.ChatRouter

class OpenUserDetailAction2(
    private val followVo: FollowOrFansVo?,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // A null item or a null userId means no navigation happens.
        followVo?.userId?.also { userId ->
            ChatRouter.openRoute(context, "user/detail", "targetUserId", userId)
        }
    }

}
