/*
 * Opens the user agreement page by routing to "emoSupport/web" with the page address passed under
 * the "url" key.
 */
package app.about

import android.content.Context
import app.chat.ChatRouter

/**
 * 打开用户协议
 */
class OpenUserAgreementAction(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        "https://www.app-site.example/agree/agree_user.html".let {
            ChatRouter.openRoute(context, "emoSupport/web", "url", it)
        }
    }

}
