/*
 * Passes the web route, a "url" key and the user agreement address to
 * NotificationStateHolder.navigate with the held context.
 */
package app.common.usecase2

import android.content.Context
import app.chat.NotificationStateHolder

class OpenUserAgreement(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        NotificationStateHolder.navigate(
            context,
            "emoSupport/web",
            "url",
            "https://www.company.example/agree/agree_user.html"
        )
    }
}
