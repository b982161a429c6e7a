/*
 * Calls retryInit when the view model is a PagingStateUseCase, and otherwise does nothing.
 */
package app.settings2

import androidx.lifecycle.ViewModel
import usecase.PagingStateUseCase

class DismissLifecycleAction(private val viewModel: ViewModel) : () -> Unit {

    override fun invoke() {
        (viewModel as? PagingStateUseCase)?.retryInit()
    }
}
