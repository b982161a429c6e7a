/*
 * Callback that opens the user detail route for the item's user and passes its ID as targetUserId.
 */
package app.invite2

import android.content.Context
import app.chat.ChatRouter
import com.hh.emo.lib.res.user.InviteUserItemResDto

class ToUserDetailAction(
    private val dto: InviteUserItemResDto?,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        // A null dto, user or userId skips navigation.
        dto?.user?.userId?.let {
            ChatRouter.openRoute(
                context, "user/detail", "targetUserId", it
            )
        }
    }

}
