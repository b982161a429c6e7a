// Stands in for the obfuscated text field of the support library (hn.d_2: d = a filled text field of a
// String value with its inner padding), as the app's app.widget.AppTextField draws one; h = the app's
// system-bar wrapper, applySystemBarsStyle.
package hn

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import g0.ComposableCall

object d_2 {
    private val applySystemBarsStyle = ComposableCall("app.dialog.ui.ComposeWidgetsKt", "applySystemBarsStyle", Function2::class.java, 3)

    /** applySystemBarsStyle { [content] }. */
    fun h(content: Function2<*, *, *>, composer: Composer, changed: Int) {
        applySystemBarsStyle.call(content, composer, changed)
    }

    private val field = ComposableCall("hn.D_2Kt", "stringTextField", Modifier::class.java, 14)

    /**
     * The text field: [value] shown, each edit handed to [onValueChange]; the placeholder, keyboard
     * options and actions, single line and max lines, colours and inner padding as given.
     */
    @Suppress("UNUSED_PARAMETER")
    fun d(
        modifier: Modifier, colors: TextFieldColors, value: String, textStyle: TextStyle, p4: Int, keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions, p7: Any?, placeholder: Any?, p9: Any?, singleLine: Boolean, maxLines: Int,
        contentPadding: PaddingValues, onValueChange: (String) -> Unit, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        field.call(modifier, colors, value, textStyle, keyboardOptions, keyboardActions, placeholder, singleLine, maxLines, contentPadding, onValueChange, composer, 0, 0)
    }

    private val imageThumbnail = ComposableCall("app.dialog.ui.ComposeWidgetsKt", "loadImage", Modifier::class.java, 10)

    /** An image's thumbnail: app.dialog.ui.loadImage(modifier, default, placeholder, error, fallback, data, contentScale). */
    fun a(
        modifier: Modifier, defaultDrawable: android.graphics.drawable.Drawable?, placeholder: android.graphics.drawable.Drawable?,
        error: android.graphics.drawable.Drawable?, fallback: android.graphics.drawable.Drawable?, data: Any?,
        contentScale: androidx.compose.ui.layout.ContentScale, composer: Composer, changed: Int, default: Int,
    ) {
        imageThumbnail.call(modifier, defaultDrawable, placeholder, error, fallback, data, contentScale, composer, 0, default)
    }

    private val videoThumbnailCall = ComposableCall("hn.D_2Kt", "videoThumbnail", Modifier::class.java, 8)

    /** A video's thumbnail ([videoThumbnail]): its placeholder, error and fallback, data and contentScale. */
    @Suppress("UNUSED_PARAMETER")
    fun b(
        modifier: Modifier, placeholder: android.graphics.drawable.Drawable?, error: android.graphics.drawable.Drawable?,
        fallback: android.graphics.drawable.Drawable?, data: Any?, contentScale: androidx.compose.ui.layout.ContentScale,
        composer: Composer, changed: Int, default: Int,
    ) {
        videoThumbnailCall.call(modifier, placeholder, error, fallback, data, contentScale, composer, 0)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun stringTextField(
    modifier: Modifier, colors: TextFieldColors, value: String, textStyle: TextStyle, keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions, placeholder: Any?, singleLine: Boolean, maxLines: Int, contentPadding: PaddingValues,
    onValueChange: (String) -> Unit,
) {
    var fieldValue by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    // The caller owns the text: the field follows its value.
    val shown = if (fieldValue.text == value) fieldValue else TextFieldValue(value, TextRange(value.length))
    app.widget.AppTextField(
        value = shown,
        onValueChange = {
            fieldValue = it
            onValueChange(it.text)
        },
        modifier = modifier,
        textStyle = textStyle,
        placeholder = placeholder as (@Composable () -> Unit)?,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        colors = colors,
        contentPadding = contentPadding,
    )
}

/**
 * A video's thumbnail: coil (through app.dialog.ui.loadImage) loads the frame that the platform's
 * decoders give for [data]; placeholder, error and fallback default to the app's placeholder.
 */
@Composable
fun videoThumbnail(
    modifier: Modifier, placeholder: android.graphics.drawable.Drawable?, error: android.graphics.drawable.Drawable?,
    fallback: android.graphics.drawable.Drawable?, data: Any?, contentScale: androidx.compose.ui.layout.ContentScale,
) {
    app.dialog.ui.loadImage(
        modifier = modifier,
        placeholder = placeholder ?: app.util2.PlaceholderDrawables.defaultPlaceholder,
        error = error ?: app.util2.PlaceholderDrawables.defaultPlaceholder,
        fallback = fallback ?: app.util2.PlaceholderDrawables.defaultPlaceholder,
        data = data,
        contentScale = contentScale,
    )
}
