/*
 * Copies each new integer read from state into the view model's observeCount, collecting within
 * the given scope.
 */
package home.view

import androidx.compose.runtime.snapshotFlow
import fa.h_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HomeTabSelectionEffect(
    private val state: h_2,
    private val viewModel: HomeViewModelDelegate,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // launchIn returns at once, and snapshotFlow does not emit a value equal to the previous
        // one.
        snapshotFlow(HomeTabStateSupplier(state))
            .onEach(HomeTabSelectionCollector(viewModel))
            .launchIn(scope)
    }
}
