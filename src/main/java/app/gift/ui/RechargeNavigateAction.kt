/*
 * Click handler that opens the "user/recharge" route through the context.
 */
package app.gift.ui

import android.content.Context
import route.openRoute

class RechargeNavigateAction(
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        context.openRoute("user/recharge")
    }
}
