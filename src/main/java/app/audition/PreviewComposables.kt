/*
 * Nested preview content: dialogContent puts permissionContent in a rounded container, and
 * permissionContent applies system bar styling around the preview screen.
 */
package app.audition

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object PreviewComposables {

    val emptyStateContent: @Composable () -> Unit = {
        SayHelloScreen.SayHelloPreview()
    }

    val permissionContent: @Composable () -> Unit = {
        applySystemBarsStyle(emptyStateContent)
    }

    val dialogContent: @Composable () -> Unit = {
        RoundedContainer(content = permissionContent)
    }
}
