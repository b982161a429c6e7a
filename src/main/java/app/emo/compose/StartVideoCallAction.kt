/*
 * Click action that routes to the video call preparation screen, passing the state's userId as
 * targetUserId; unlike the chat action, it makes no streamer check.
 */
package app.emo.compose

import android.content.Context
import com.hh.emo.base.view.compose.EmoStateVo
import com.xiaojinzi.component.impl.Router

class StartVideoCallAction(
    private val context: Context,
    private val emoState: EmoStateVo,
) : () -> Unit {
    override fun invoke() {
        Router.with(context)
            .hostAndPath("videoCall/prepare")
            .putString("targetUserId", emoState.userId)
            .forward()
    }

}
