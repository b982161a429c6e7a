/*
 * Writes each tab index it receives into the view model's observeCount value.
 */
package home.view

class HomeTabSelectionCollector(
    private val viewModel: HomeViewModelDelegate,
) : suspend (Int) -> Unit {
    override suspend fun invoke(it: Int) {
        val viewModel1 = viewModel
        viewModel1.observeCount().value = it
    }
}
