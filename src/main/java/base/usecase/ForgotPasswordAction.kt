/*
 * No-argument action making the view model's delegate send a check code with the stored context.
 */
package base.usecase

import android.content.Context

class ForgotPasswordAction(
    private val viewModel: LoginViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        viewModel.delegate.sendCheckCode(context)
    }
}
