/*
 * On each call, reads the current user from state and opens the "user/Report" route with that
 * user's id as targetUserId.
 */
package app.usecase2

import android.content.Context
import androidx.compose.runtime.State
import app.chat.ChatRouter
import com.hh.emo.lib.res.user.UserInfoResDto

class ReportUserAction(
    private val userState: State<UserInfoResDto?>,
    private val context: Context
) : (() -> Unit) {
    override fun invoke() {
        // If the user or their userId is null, no route is opened.
        userState.value?.userId?.let {
            ChatRouter.openRoute(context, "user/Report", "targetUserId", it)
        }
    }
}
