/*
 * Click handler that opens the VIP route.
 */
package app.lock

import android.content.Context
import route.openRoute

internal class OpenVipPageAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        context.openRoute("user/vip")
    }
}
