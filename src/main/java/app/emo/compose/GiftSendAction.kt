/*
 * A click action that opens the router's user/giftSend page, passing the state's userId as
 * targetUserId.
 */
package app.emo.compose

import android.content.Context
import com.hh.emo.base.view.compose.EmoStateVo
import com.xiaojinzi.component.impl.Router

class GiftSendAction(private val context: Context, private val state: EmoStateVo) : () -> Unit {
    override fun invoke() {
        Router.with(context).hostAndPath("user/giftSend")
            .putString("targetUserId", state.userId).forward()
    }
}
