/*
 * When invoked, asks ChatRouter to open the web route, passing the privacy-policy page address
 * under the key "url".
 */
package app.privacy

import android.content.Context
import app.chat.ChatRouter

class OpenPrivacyPolicyAction(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        ChatRouter.openRoute(
            context,
            "emoSupport/web",
            "url",
            "https://www.company.example/agree/agree_privacy.html"
        )
    }

}
