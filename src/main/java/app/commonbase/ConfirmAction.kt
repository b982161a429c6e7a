/*
 * Returns a callback that emits CONFIRM to the result flow, doing nothing unless the view model
 * implements PagingStateUseCase.
 */
package app.commonbase

import androidx.lifecycle.LifecycleOwner
import usecase.ConfirmAction
import usecase.PagingStateUseCase

fun confirmAction(
    lifecycleOwner: androidx.lifecycle.ViewModel
): () -> Unit = {
    (lifecycleOwner as? PagingStateUseCase)?.resultFlow?.tryEmit(
        ConfirmAction.CONFIRM
        )
}
