/*
 * Like ClearValueAction, invoking it sets popInfoFlow to null.
 */
package app.withdrawal2

class ResetValueAction(
    private val viewModel: WithdrawalViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.popInfoFlow.value = null
    }

}
