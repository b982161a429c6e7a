/*
 * Reports soft-keyboard visibility to onBack, and treats any bottom IME inset above zero pixels as
 * a visible keyboard.
 */
package app.dialog.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalDensity

@Composable
fun KeyboardVisibleHandle(
        onBack: (Boolean) -> Unit
) {
    val imeRequired = WindowInsets.ime
    val density = LocalDensity.current
    val imeTyped = imeRequired.getBottom(density)
    val isKeyboardVisible = imeTyped > 0

    // Keyed on the boolean, so onBack runs on first composition and again only when visibility
    // flips, not for every change in inset height.
    LaunchedEffect(isKeyboardVisible) {
        onBack(isKeyboardVisible)
    }

}
