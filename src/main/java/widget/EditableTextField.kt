/*
 * Passes a one-line input's settings to AppTextField and leaves singleLine, maxLines and
 * visualTransformation at their defaults, so the field stays on one line with its text shown as
 * typed.
 */
package widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType

/** A one-line input field ([AppTextField]). */
@Composable
fun editableTextField(
    modifier: Modifier,
    colors: TextFieldColors,
    value: String,
    textStyle: TextStyle,
    keyboardType: KeyboardType,
    placeholder: @Composable () -> Unit,
    contentPadding: PaddingValues,
    onValueChange: (String) -> Unit,
) {
    // The caller keeps only the text. AppTextField keeps the cursor and moves it to the end
    // whenever the caller's value differs from what was typed.
    AppTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        keyboardType = keyboardType,
        placeholder = placeholder,
        colors = colors,
        contentPadding = contentPadding,
    )
}
