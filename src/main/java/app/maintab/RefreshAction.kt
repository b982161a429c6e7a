/*
 * Wraps the view model's refresh call as a no-argument callback that can be passed around.
 */
package app.maintab

class RefreshAction(private val viewModel: MainViewModelDelegate) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
