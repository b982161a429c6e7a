/*
 * Click handler that stores its fixed tab index in observeCount's value.
 */
package home.view

class SelectTabAction(
    private val viewModel: HomeViewModelDelegate,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.observeCount().value = index
    }
}
