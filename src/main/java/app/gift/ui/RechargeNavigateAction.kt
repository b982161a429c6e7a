package app.gift.ui

import android.content.Context
import common.openRoute

class RechargeNavigateAction(
    private val context: Context
) : Function0<Unit> {
    /**
     * Click handler for the recharge row; opens the recharge route.
     */
    override fun invoke() {
        openRoute(context, "user/recharge")
    }
}
