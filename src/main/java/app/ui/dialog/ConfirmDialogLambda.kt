/*
 * Composable that draws the page content inside the system-bars styling.
 */
package app.ui.dialog

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle

@Composable
fun ConfirmDialogLambda() {
    applySystemBarsStyle {

        PageContentLambda()

    }
}
