package app.invite

import android.content.Context
import com.xiaojinzi.component.impl.Router

/** Opens the users the user invited. */
class InviteCountClick(private val context: Context) : () -> Unit {
    override fun invoke() {
        Router.with(context).hostAndPath("user/myInvite").forward()
    }
}
