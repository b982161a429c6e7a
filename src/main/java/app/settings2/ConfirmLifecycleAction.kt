/*
 * When the view model is a PagingStateUseCase, tries to emit CONFIRM on its result flow. Otherwise
 * nothing happens.
 */
package app.settings2

import androidx.lifecycle.ViewModel
import usecase.ConfirmAction
import usecase.PagingStateUseCase

class ConfirmLifecycleAction(private val viewModel: ViewModel) : () -> Unit {

    override fun invoke() {
        (viewModel as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CONFIRM)
    }
}
