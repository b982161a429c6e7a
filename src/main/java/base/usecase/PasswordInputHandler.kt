/*
 * Stores input in the view model's password, trimmed but not length-limited.
 */
package base.usecase

class PasswordInputHandler(
    private val viewModel: LoginViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.password.value = value.trim()
    }
}
