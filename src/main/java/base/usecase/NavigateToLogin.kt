/*
 * Forwards to the user/login route, passing VerifyMode.PASSWORD as the serializable loginWay
 * extra.
 */
package base.usecase

import android.content.Context
import com.xiaojinzi.component.impl.Router
import feedback.VerifyMode

class NavigateToLogin(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        Router.with(context)
            .hostAndPath("user/login")
            .putSerializable("loginWay", VerifyMode.PASSWORD)
            .forward()
    }
}
