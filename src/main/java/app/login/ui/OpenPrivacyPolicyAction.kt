/*
 * When invoked, asks WebNavigator to open the fixed privacy policy page address using the stored
 * context.
 */
package app.login.ui

import android.content.Context
import app.chat.WebNavigator

class OpenPrivacyPolicyAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        WebNavigator.openWeb(
            context,
            "emoSupport/web",
            "url",
            "https://www.app.example/agree/agree_privacy.html"
        )
    }
}
