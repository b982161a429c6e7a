/*
 * Stores the typed phone number trimmed and cut to its first 11 characters in the view model's
 * phone state.
 */
package app.common.usecase2

import app.ui.login.LoginViewModelDelegate

class PhoneInputHandler(
    private val viewModel: LoginViewModelDelegate
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.phoneNumberState().setValue(
            it.trim().take(11)
        )
    }
}
