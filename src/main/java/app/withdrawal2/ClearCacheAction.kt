package app.withdrawal2

import android.content.Context

class ClearCacheAction(
    private val viewModel: WithdrawalViewModel,
    private val context: Context
) : () -> Unit {

    /**
     * This only launches viewModel.launcher with the held context; nothing is cleared here.
     */
    override fun invoke() {
        viewModel.launcher.launch(context)
    }
}
