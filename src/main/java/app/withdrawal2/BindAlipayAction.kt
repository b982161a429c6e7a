package app.withdrawal2

import android.content.Context

class BindAlipayAction(
    private val viewModel: WithdrawalViewModel,
    private val context: Context,
) : () -> Unit {
    /**
     * Each invocation asks the view model to withdraw all (setAllWithdrawalNumber) with the stored context.
     */
    override fun invoke() {
        viewModel.setAllWithdrawalNumber(context)
    }
}
