/*
 * Handles the account-closing tap. While EnabledFlag is enabled it only shows a toast; otherwise
 * it opens the user/brabeTia route with the stored context.
 */
package app.account

import android.content.Context
import app.util2.EnabledFlag
import app.util2.showToastDefault
import route.openRoute

/**
 * 账号注销动作
 */
class BrabeTiaAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        if (EnabledFlag.isEnabled()){
            showToastDefault(message = "你个吊毛又想来注销?")
        }else{
            context.openRoute("user/brabeTia")
        }
    }
}
