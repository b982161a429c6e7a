/*
 * Pull-to-refresh callback for the SwipeRefresh in CyraTraView; calls the use case's refresh().
 */
package app.cyratra.ui

class CyraTraRefreshAction(
    private val viewModel: CyraTraListViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.useCase.refresh()
    }
}
