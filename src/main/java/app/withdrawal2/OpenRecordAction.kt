package app.withdrawal2

import android.content.Context
import route.openRoute

class OpenRecordAction(private val context: Context) : () -> Unit {
    /**
     * Opens the withdrawal record route through openRoute, without going through any view model.
     */
    override fun invoke() {
        context.openRoute("user/withdrawalRecord")
    }
}
