package app.myview

import android.content.Context
import route.openRoute

/**
 * Opens the "videoCall/beltaRix" route from the given context when invoked.
 */
class SkinCareSettingRoute(val context: Context) : () -> Unit {
    override fun invoke() {
        context.openRoute("videoCall/beltaRix")
    }
}
