package app.withdrawal2

import android.content.Context
import app.chat.ChatRouter

class OpenAlipayBindAction(private val context: Context) : () -> Unit {
    /**
     * Opens the bindingAlipay path through ChatRouter, without involving the view model.
     */
    override fun invoke() {
        ChatRouter.open(
            context,
            path = "user/bindingAlipay",
        )
    }
}
