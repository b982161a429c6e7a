/*
 * No-argument action that submits through the view model's delegate with the context.
 */
package base.usecase

import android.content.Context

class RegisterAction(
    private val viewModel: LoginViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        viewModel.delegate.submit(context)
    }
}
