/*
 * Opens the user detail route for the visitor's user id; with no user or id, nothing happens.
 */
package app.lock

import android.content.Context
import app.chat.ChatRouter
import com.hh.emo.lib.res.user.VisitorItemResDto

internal class OpenUserDetailAction(
    private val dto: VisitorItemResDto,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        dto.user?.userId?.let { userId ->
            ChatRouter.openRoute(context, "user/detail", "userId", userId)
        }
    }
}
