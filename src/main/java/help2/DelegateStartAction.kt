package help2

import android.content.Context

/**
 * Wraps the delegate's submit call as a plain () -> Unit for use as a click handler.
 */
class DelegateStartAction(
    private val viewModel: DelegatingDialogViewModel,
    private val context: Context,
) : () -> Unit {
    override operator fun invoke() {
        // The delegate is read when invoked, so a replaced delegate is used.
        viewModel.delegate.submit(context)
    }
}
