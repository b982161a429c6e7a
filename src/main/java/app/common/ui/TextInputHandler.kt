/*
 * Text change callback that writes each new string into the view model's description state.
 */
package app.common.ui

class TextInputHandler(
    private val viewModel: MediaSelectViewModel,
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.description.value = text
    }
}
