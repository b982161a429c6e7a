/*
 * Text field change callback: stores the new value in the local state first, then passes its text
 * and selection to useCase.onInputChanged.
 */
package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class TextChangeHandler(
    val viewModel: ChatView,
    val textState: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {

    override fun invoke(it: TextFieldValue) {
        textState.value = it
        viewModel.useCase.onInputChanged(it.text, textState.value.selection)
    }
}
