/*
 * Forwards each invocation to viewModel.useCase.onMoreAction with the captured context.
 */
package app.ui.compose

import android.content.Context

class ContextDialogAction(
    val viewModel: UserDetailViewModel,
    val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.useCase.onMoreAction(context)
    }
}
