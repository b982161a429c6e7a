/*
 * Pull-to-refresh callback; each invocation calls refresh on the held view model.
 */
package app.ranking

class RefreshAction(private val viewModel: RankingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
