/*
 * Click action that forwards to the view model's register, passing the Context supplied at
 * construction.
 */
package app.common.usecase2

import android.content.Context
import app.ui.login.LoginViewModelDelegate

class RegisterActionHandler(
    private val viewModel: LoginViewModelDelegate,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.register(context)
    }
}
