package app.withdrawal2

import android.content.Context
import route.openRoute

class OpenAlipayBindAction(private val context: Context) : () -> Unit {
    /**
     * Opens the bindingAlipay path through openRoute, without involving the view model.
     */
    override fun invoke() {
        context.openRoute("user/bindingAlipay")
    }
}
