/*
 * A no-argument callback that emits CONFIRM to resultFlow when its owner is a CommonDialogUseCase,
 * otherwise nothing.
 */
package gift.ui

import androidx.lifecycle.ViewModel

import kotlin.jvm.internal.Lambda

import usecase.CommonDialogUseCase
import usecase.ConfirmAction

class ConfirmActionLambda(
    val owner: ViewModel,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        (owner as? CommonDialogUseCase)?.resultFlow?.tryEmit(ConfirmAction.CONFIRM)
    }
}
