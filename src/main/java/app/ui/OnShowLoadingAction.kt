/*
 * When invoked, calls adjustPrice on the delegate with decrease set to true.
 */
package app.ui

class OnShowLoadingAction(
    val viewModel: ChatViewModelDelegate,
) : () -> Unit {
    override fun invoke() {
        viewModel.adjustPrice(true)
    }
}
