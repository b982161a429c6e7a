/*
 * Writes the index captured at construction into the view model's tabIndex.
 */
package app.ranking

class SelectPageAction(private val viewModel: RankingViewModel, private val index: Int) : () -> Unit {
    override fun invoke() {
        viewModel.tabIndex.value = index
    }
}
