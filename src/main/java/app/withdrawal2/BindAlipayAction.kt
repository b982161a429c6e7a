package app.withdrawal2

import android.content.Context

class BindAlipayAction(
    private val viewModel: WithdrawalViewModel,
    private val context: Context,
) : () -> Unit {
    /**
     * Each invocation calls openRecords on the view model with the stored context.
     */
    override fun invoke() {
        viewModel.openRecords(context)
    }
}
