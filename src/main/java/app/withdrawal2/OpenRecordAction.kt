package app.withdrawal2

import android.content.Context
import app.chat.ChatRouter

class OpenRecordAction(private val context: Context) : () -> Unit {
    /**
     * Opens the withdrawal record route through ChatRouter, without going through any view model.
     */
    override fun invoke() {
        ChatRouter.open(context, "user/withdrawalRecord")
    }
}
