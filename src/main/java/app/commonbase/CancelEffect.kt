/*
 * Returns a callback that calls retryInit only when the view model implements PagingStateUseCase.
 */
package app.commonbase

import androidx.lifecycle.LifecycleOwner
import usecase.PagingStateUseCase

fun retryAction(
    lifecycleOwner: androidx.lifecycle.ViewModel
): () -> Unit = {
    val pageLoadUseCase = lifecycleOwner as? PagingStateUseCase
    pageLoadUseCase?.retryInit()
}
