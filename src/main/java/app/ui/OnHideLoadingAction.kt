/*
 * When invoked, calls adjustPrice on the delegate with decrease set to false.
 */
package app.ui

class OnHideLoadingAction(
    val viewModel: ChatViewModelDelegate,
) : () -> Unit {
    override fun invoke() {
        viewModel.adjustPrice(false)
    }
}
