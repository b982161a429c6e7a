/*
 * Opens the fixed route "chat/onlineService" from the stored context when invoked.
 */
package app.ui

import android.content.Context
import route.openRoute

class OnChatServiceAction(
    val context: Context,
) : () -> Unit {
    override fun invoke() {
        context.openRoute("chat/onlineService")
    }
}
