/*
 * Click action that opens the chat screen for the state's user through the router, or shows a
 * toast instead when the current user is a streamer.
 */
package app.emo.compose

import android.content.Context
import app.util2.showResToast
import com.hh.emo.R
import com.hh.emo.base.view.compose.EmoStateVo
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.Router

class StartChatAction(
    private val userInfo: UserInfoResDto?,
    private val context: Context,
    private val emoState: EmoStateVo
) : () -> Unit {

    override fun invoke() {
        // A null userInfo counts as a non-streamer, so chat still opens when user info is missing;
        // only a known streamer gets the toast.
        if (userInfo == null || !userInfo.isStreamer) {
            Router.with(context)
                .hostAndPath("chat/chat")
                .putString("targetUserId", emoState.userId)
                .forward()
        } else {
            // Streamers get a notice instead of the chat screen.
            context.showResToast(R.string.res_str_tip67, 4)
        }
    }
}
