/*
 * Holds three composable lambdas that nest one another. The first shows the common preview
 * content, the second applies the system-bar style around the first, and the third places the
 * second inside a rounded container.
 */
package app.dialog.host

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

/**
 * Compose singleton lambdas that avoid redundant allocations in recompositions.
 */
object ComposeSingletons {

    val dialogPreviewOne: @Composable () -> Unit = {
        CommonContentPreview()
    }

    val dialogPreviewTwo: @Composable () -> Unit = {
        applySystemBarsStyle(dialogPreviewOne)
    }

    val dialogPreviewThree: @Composable () -> Unit = {
        RoundedContainer(content = dialogPreviewTwo)
    }

}
