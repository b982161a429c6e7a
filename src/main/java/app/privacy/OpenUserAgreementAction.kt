/*
 * When invoked, asks ChatRouter to open the web route, passing the user-agreement page address
 * under the key "url".
 */
package app.privacy

import android.content.Context
import app.chat.ChatRouter

class OpenUserAgreementAction(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        ChatRouter.openRoute(
            context,
            "emoSupport/web",
            "url",
            "https://www.company.example/agree/agree_user.html"
        )
    }

}
