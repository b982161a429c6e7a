/*
 * Invoking passes the stored context to the delegate's markSubmitting.
 */
package app.recharge

import android.content.Context

class RechargeInitAction(
    private val viewModel: CommonUseCaseDelegate,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        viewModel.markSubmitting(context)
    }
}
