/*
 * Releasable view contract that shows the recharge dialog in a given Context.
 */
package recharge.view

import android.content.Context
import app.mvvm.Releasable

interface RechargeView : Releasable {

    fun showRechargeDialog(context: Context)

}
