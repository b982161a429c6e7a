/*
 * Calls retryInit when the owner is a PagingStateUseCase; for any other owner, invoking it does
 * nothing.
 */
package gift.ui

import androidx.lifecycle.ViewModel

import kotlin.jvm.internal.Lambda

import usecase.CommonDialogUseCase

class FinishActionLambda(
    val owner: ViewModel,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        (owner as? usecase.PagingStateUseCase)?.retryInit()
    }
}
