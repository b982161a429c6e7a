/*
 * Same behaviour as SelectPageAction: writes its captured index into the view model's tabIndex.
 */
package app.ranking

class SelectTabAction(private val viewModel: RankingViewModel, private val index: Int) : () -> Unit {
    override fun invoke() {
        viewModel.tabIndex.value = index
    }
}
