package app.commonbase.usecase

import android.content.Context

class RechargeInitAction(
    private val viewModel: RechargeUseCaseDelegate,
    private val context: Context
) : () -> Unit {
    /**
     * Every call commits with the Context captured at construction.
     */
    override fun invoke() {
        viewModel.commit(context)
    }
}
