package app.withdrawal2

import android.content.Context

class ClearCacheAction(
    private val viewModel: WithdrawalViewModel,
    private val context: Context
) : () -> Unit {

    /**
     * Submits the withdrawal with the held context (the pop's confirm).
     */
    override fun invoke() {
        viewModel.submit(context)
    }
}
