package app.theme

import androidx.compose.runtime.Composable

/** The app's theme around [content] ([RoundedContainer]). */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    RoundedContainer(content = content)
}
