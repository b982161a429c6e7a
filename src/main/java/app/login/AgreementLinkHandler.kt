/*
 * Handles a click at a text offset by checking the annotated string for annotations tagged
 * protocol0, protocol1 or protocol2 at that offset and, for each match, opening the matching
 * agreement page through ChatRouter's web route.
 */
package app.login

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import app.chat.ChatRouter

/**
 * Opens the agreement page whose annotation lies at the clicked text offset.
 */
internal class AgreementLinkHandler(
    private val store: AnnotatedString,
    private val context: Context,
) : (Int) -> Unit {
    override fun invoke(linkIndex: Int) {
        // The range runs from linkIndex to linkIndex, so only annotations covering the clicked
        // offset match; the three checks are independent, so overlapping tags would open more than
        // one page.
        if (store.getStringAnnotations("protocol0", linkIndex, linkIndex).firstOrNull() != null) {
            ChatRouter.openRoute(
                context = context,
                path = "emoSupport/web",
                arg = "url",
                value = "https://www.app-host.example/agree/agree_login.html",
            )
        }
        if (store.getStringAnnotations("protocol1", linkIndex, linkIndex).firstOrNull() != null) {
            ChatRouter.openRoute(
                context = context,
                path = "emoSupport/web",
                arg = "url",
                value = "https://www.app-host.example/agree/agree_user.html",
            )
        }
        if (store.getStringAnnotations("protocol2", linkIndex, linkIndex).firstOrNull() != null) {
            ChatRouter.openRoute(
                context = context,
                path = "emoSupport/web",
                arg = "url",
                value = "https://www.app-host.example/agree/agree_privacy.html",
            )
        }
    }
}
