package app.lock

import android.content.Context
import app.chat.SimpleRouter

internal class OpenVipPageAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Opens the vip route through the router's web variant.
        SimpleRouter.openByWeb(context, "user/vip")
    }
}
