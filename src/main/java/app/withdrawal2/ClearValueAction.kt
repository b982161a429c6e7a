/*
 * When invoked, sets the view model's popInfoFlow to null.
 */
package app.withdrawal2

class ClearValueAction(
    private val viewModel: WithdrawalViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.popInfoFlow.value = null
    }

}
