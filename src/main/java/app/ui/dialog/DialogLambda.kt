/*
 * Composable that places the confirm dialog content inside a rounded container.
 */
package app.ui.dialog

import androidx.compose.runtime.Composable
import app.theme.RoundedContainer

@Composable
fun DialogLambda() {
    RoundedContainer {

        ConfirmDialogLambda()

    }
}
