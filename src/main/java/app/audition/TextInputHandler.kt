/*
 * Text-change callback that stores each new string in the view model's edit content.
 */
package app.audition

internal class TextInputHandler(
    private val viewModel: SayHelloViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.editContent.value = it
    }
}
