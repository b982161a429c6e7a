/*
 * Nests the help preview inside applySystemBarsStyle, and that inside a RoundedContainer called
 * with false, to build the page slot.
 */
package help

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object FaqComposables {
    val previewSlot: @Composable () -> Unit = { HelpScreens.helpPreview() }
    val systemBarsSlot: @Composable () -> Unit = {applySystemBarsStyle { previewSlot() }}
    val pageSlot: @Composable () -> Unit = { RoundedContainer(false, systemBarsSlot) }
}
