/*
 * Stores typed check codes trimmed and capped at six characters.
 */
package base.usecase

class CodeInputHandler(
    private val viewModel: LoginViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.checkCode.value = value.trim()
            .take(6)
    }
}
