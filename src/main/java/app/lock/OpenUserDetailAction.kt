package app.lock

import android.content.Context
import app.chat.Router
import com.hh.emo.lib.res.user.VisitorItemResDto

internal class OpenUserDetailAction(
    private val dto: VisitorItemResDto,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Does nothing when the visitor has no user or user id.
        dto.user?.userId?.let { userId ->
            Router.open(context, "user/detail", "userId", userId)
        }
    }
}
