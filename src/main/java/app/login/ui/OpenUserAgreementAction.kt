/*
 * When invoked, asks WebNavigator to open the fixed user agreement page address using the stored
 * context.
 */
package app.login.ui

import android.content.Context
import app.chat.WebNavigator

class OpenUserAgreementAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        WebNavigator.openWeb(
            context,
            "emoSupport/web",
            "url",
            "https://www.app.example/agree/agree_user.html"
        )
    }
}
