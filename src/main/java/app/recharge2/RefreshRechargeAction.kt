/*
 * Calls commit on the view model's delegate, passing the context this action was built with.
 */
package app.recharge2

import android.content.Context

class RefreshRechargeAction(
    val viewModel: RechargeViewModel,
    val context: Context,
) : () -> Unit {

    override fun invoke() {
        viewModel.delegate.commit(context)
    }
}
