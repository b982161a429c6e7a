/*
 * Adapts a caller that holds only a String to a field that works on TextFieldValue. A remembered
 * TextFieldValue holds the cursor and selection. Each edit stores the full value and passes just
 * the text upward. On each composition the caller's text wins whenever it differs from the stored
 * text.
 */
package widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The app's compact text field ([app.widget.AppTextField]) for a plain String value: the caller
 * keeps the text, the field keeps the cursor and selection.
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    keyboardType: KeyboardType = KeyboardType.Text,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    placeholder: @Composable (() -> Unit)? = null,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
    contentPadding: PaddingValues = TextFieldDefaults.textFieldWithoutLabelPadding(),
) {
    // The cursor starts at the end of the first text. The remember has no key, so a later value
    // doesn't reset this state; the shown value below handles that case.
    var fieldValue by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    // The caller may change or trim the text: the field follows the caller's value.
    val shown = if (fieldValue.text == value) fieldValue else TextFieldValue(value, TextRange(value.length))
    // Storing the edit before forwarding it keeps the user's selection when the caller accepts the
    // text as typed. If the caller trims "ab " to "ab", the stored text "ab " no longer matches.
    // The field then shows "ab" with the cursor at 2, and the next edit replaces the stored value.
    app.widget.AppTextField(
        value = shown,
        onValueChange = {
            fieldValue = it
            onValueChange(it.text)
        },
        modifier = modifier,
        textStyle = textStyle,
        placeholder = placeholder,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = singleLine,
        maxLines = maxLines,
        colors = colors,
        contentPadding = contentPadding,
    )
}
