package app.common.usecase3

import android.content.Context
import app.chat.WebNavigator

/**
 * Opens the account cancellation agreement in the web page.
 */
class OpenLogoffPageLambda(val context: Context) : () -> Unit {
    override fun invoke() {
        WebNavigator.openWeb(context, "emoSupport/web", "url", LOGOFF_AGREEMENT_URL)
    }

    companion object {
        /** Where the cancellation agreement is published, beside the user agreement. */
        const val LOGOFF_AGREEMENT_URL = "https://www.agreement.example/agree/agree_logoff.html"
    }
}
