package app.widget

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle

/** A page's content with the app's system-bar style ([applySystemBarsStyle]). */
@Composable
fun ContentWrapper(content: @Composable () -> Unit) {
    applySystemBarsStyle(content)
}
