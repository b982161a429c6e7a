/*
 * Opens a chat with the visitor's user only when isSelf is false, dto is non-null and the user id
 * is non-null.
 */
package app.lock

import android.content.Context
import app.chat.ChatRouter
import com.hh.emo.lib.res.user.VisitorItemResDto

internal class OpenChatAction(
    private val isSelf: Boolean,
    private val dto: VisitorItemResDto?,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        if (!(isSelf || dto == null)) {
            dto.user?.userId?.let { userId ->
                ChatRouter.openRoute(context, "chat/chat", "targetUserId", userId)
            }
        }
    }
}
