/*
 * Opens the "home/privacySetting" route from the given context when invoked.
 */
package app.myview

import android.content.Context
import route.openRoute

class PrivacySettingRoute(val context: Context) : () -> Unit {
    override fun invoke() {
        context.openRoute("home/privacySetting")
    }
}
