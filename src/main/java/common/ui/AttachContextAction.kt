/*
 * Callable action that attaches the stored context directly on the view model's inner delegate.
 */
package common.ui

import android.content.Context

class AttachContextAction(val viewModel: CallViewModelDelegate, val context: Context) : () -> Unit {

    override fun invoke() {
        viewModel.delegate.attach(context = context)
    }

}
