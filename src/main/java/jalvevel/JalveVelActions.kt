/*
 * Holds composable slots for authentication: one draws an app bar titled with the anchor auth
 * string, the other shows AuthAuditScreen and ignores its c1_2 argument.
 */
package jalvevel

import androidx.compose.runtime.Composable
import com.hh.emo.R
import com.xiaojinzi.support.ktx.n_2
import app.dialog.ui.AppBar
import v.c1_2

object JalveVelActions {

    /**
     * 认证说明,这是一个文本说明
     */
    val authTipAction: @Composable () -> Unit = @Composable {
        AppBar(
            title = n_2.h(R.string.res_str_anchor_auth)
        )
    }

    val authButtonAction: @Composable (c1_2) -> Unit =
        { AuthAuditScreen() }

}
