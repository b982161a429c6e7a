/*
 * Stores the typed check code trimmed and capped at six characters, so any longer input loses its
 * tail.
 */
package app.common.usecase2

import app.ui.login.LoginViewModelDelegate

class CodeInputHandler(
    private val viewModel: LoginViewModelDelegate
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.checkCodeState().setValue(
            it.trim().take(6)
        )
    }
}
