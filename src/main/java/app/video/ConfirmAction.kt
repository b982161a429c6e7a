/*
 * Emits CONFIRM on the owner's resultFlow if the owner is a PagingStateUseCase, otherwise does
 * nothing.
 */
package app.video

import androidx.lifecycle.f0_2
import com.xiaojinzi.module.base.usecase.ConfirmResult
import usecase.PagingStateUseCase

class ConfirmAction(
    val lifecycleOwner: f0_2
) : () -> Unit {
    override fun invoke() {
        (lifecycleOwner as? PagingStateUseCase)
            ?.resultFlow
            ?.tryEmit(ConfirmResult.CONFIRM)
    }
}
