/*
 * Opens the privacy policy page by routing to "emoSupport/web" with the page address passed under
 * the "url" key.
 */
package app.about

import android.content.Context
import app.chat.ChatRouter

/**
 * 打开隐私政策
 */
class OpenPrivacyPolicyAction(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        "https://www.app-site.example/agree/agree_privacy.html".let {
            ChatRouter.openRoute(context, "emoSupport/web", "url", it)
        }
    }

}
