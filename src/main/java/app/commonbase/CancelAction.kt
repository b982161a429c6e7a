/*
 * Returns a callback that emits CANCEL to the result flow, doing nothing unless the view model
 * implements PagingStateUseCase.
 */
package app.commonbase

import androidx.lifecycle.LifecycleOwner
import usecase.ConfirmAction
import usecase.PagingStateUseCase

fun cancelAction(
    lifecycleOwner: androidx.lifecycle.ViewModel
): () -> Unit = {
    (lifecycleOwner as? PagingStateUseCase)?.resultFlow?.tryEmit(
        ConfirmAction.CANCEL
        )
}
