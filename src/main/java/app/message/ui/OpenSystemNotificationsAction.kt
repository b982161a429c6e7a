/*
 * Invoking this navigates from the given context to the home/systemMessageNotification route
 * through ChatNavigation.
 */
package app.message.ui

import android.content.Context
import navigation.ChatNavigation

class OpenSystemNotificationsAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        ChatNavigation.navigate(context, "home/systemMessageNotification")
    }
}
