package app.common.usecase3

/**
 * The apply button: checks the agreement and starts the countdown of the confirmation dialog.
 */
class ResetViewModelLambda(val viewModel: CommonBaseViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.delegate.submitPrepare()
    }
}
