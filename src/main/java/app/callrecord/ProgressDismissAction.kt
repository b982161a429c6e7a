/*
 * Gives a no-argument callback that calls retryInit when the owner is a PagingStateUseCase and
 * ignores other owners.
 */
package app.callrecord

import androidx.lifecycle.f0_2
import usecase.PagingStateUseCase

/**
 * 触发重试的动作
 */
class ProgressDismissAction(
    private val owner: f0_2,
) : () -> Unit {
    override fun invoke() {
        (owner as? PagingStateUseCase)?.retryInit()
    }
}
