/*
 * Wraps the delegate's customer-service call as a () -> Unit click handler.
 */
package help2

import android.content.Context

class ServiceHotlineAction(
    private val viewModel: DelegatingDialogViewModel,
    private val context: Context,
) : () -> Unit {
    override operator fun invoke() {
        viewModel.delegate.toCallCustomerService(context)
    }
}
