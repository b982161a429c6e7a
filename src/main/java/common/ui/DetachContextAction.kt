/*
 * Callable action that detaches the stored context directly on the view model's inner delegate.
 */
package common.ui

import android.content.Context

class DetachContextAction(
    val viewModel: CallViewModelDelegate,
    val context: Context,
) : () -> Unit {

    override fun invoke() {
        viewModel.delegate.detach(context = context)
    }

}
