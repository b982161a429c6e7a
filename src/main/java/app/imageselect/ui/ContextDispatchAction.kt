/*
 * Callback that hands its stored Context to viewModel.delegate.completeSelect each time it is
 * invoked.
 */
package app.imageselect.ui

import android.content.Context

class ContextDispatchAction(
    private val viewModel: ImageSelectViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke(): Unit = viewModel.delegate.completeSelect(context)
}
