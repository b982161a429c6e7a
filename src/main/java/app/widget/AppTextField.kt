/*
 * Builds a Material-style text field from a BasicTextField wrapped in
 * TextFieldDefaults.TextFieldDecorationBox. This lets the caller's contentPadding reach the
 * decoration, while placeholder, trailing icon, colours and single-line mode are passed through
 * unchanged. One interaction source is shared by the field and its decoration box, so the box's
 * colours and indicator follow the field's focus and press state. The text colour comes from
 * colors for the enabled state, and the cursor uses the colours' non-error cursor colour.
 */
package app.widget

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A Material text field whose inner padding the caller sets ([contentPadding]), so that it fits
 * the app's compact input rows.
 */
@Composable
fun AppTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
    contentPadding: PaddingValues = TextFieldDefaults.textFieldWithoutLabelPadding(),
) {
    // Remembered so that the same source survives recomposition. Both BasicTextField and the
    // decoration box get it; with two separate sources, the decoration would never see the field
    // gain focus.
    val interactionSource = remember { MutableInteractionSource() }
    // Reads colors' text colour for the enabled or disabled state. It is merged over textStyle
    // below, so it replaces any colour the caller's style carries.
    val textColor = colors.textColor(enabled).value
    // The decoration box draws the placeholder and trailing icon around innerTextField. Its
    // padding defaults to the label-less text field padding unless the caller passes another
    // contentPadding.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle.merge(TextStyle(color = textColor)),
        cursorBrush = SolidColor(colors.cursorColor(false).value),
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        singleLine = singleLine,
        maxLines = maxLines,
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value.text,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                placeholder = placeholder,
                trailingIcon = trailingIcon,
                colors = colors,
                contentPadding = contentPadding,
            )
        },
    )
}
