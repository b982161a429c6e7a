package app.invite

import android.content.Context
import com.xiaojinzi.component.impl.Router

/** Opens the income the invited users brought. */
class InviteDetailClick(private val context: Context) : () -> Unit {
    override fun invoke() {
        Router.with(context).hostAndPath("home/inviteRecord").forward()
    }
}
