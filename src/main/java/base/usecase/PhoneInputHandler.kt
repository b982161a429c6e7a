/*
 * Stores phone input trimmed first, then cut to eleven characters.
 */
package base.usecase

class PhoneInputHandler(
    private val viewModel: LoginViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.phone.value = value.trim().take(11)
    }
}
