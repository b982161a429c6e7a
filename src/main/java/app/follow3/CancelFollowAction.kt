/*
 * Callback that, when the owner is a PagingStateUseCase with a non-null resultFlow, assigns
 * ConfirmAction.CANCEL to it; otherwise it does nothing.
 */
package app.follow3

import mq.value
import androidx.lifecycle.LifecycleOwner
import usecase.ConfirmAction
import usecase.PagingStateUseCase

class CancelFollowAction(private val owner: LifecycleOwner) : () -> Unit {
    override fun invoke() {
        (owner as? PagingStateUseCase)?.resultFlow?.value = ConfirmAction.CANCEL
    }
}
