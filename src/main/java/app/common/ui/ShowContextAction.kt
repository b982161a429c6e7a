package app.common.ui

import android.content.Context

class ShowContextAction(
    private val viewModel: MediaSelectViewModel,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        // Posts the state through the view model's delegate with the given context.
        viewModel.delegate.postState(context)
    }
}
