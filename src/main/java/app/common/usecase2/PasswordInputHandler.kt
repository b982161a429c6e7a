/*
 * Stores the typed password trimmed and cut to its first 11 characters in the view model's
 * password state.
 */
package app.common.usecase2

import app.ui.login.LoginViewModelDelegate

class PasswordInputHandler(
    private val viewModel: LoginViewModelDelegate
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.passwordState().setValue(
            it.trim().take(11)
        )
    }
}
