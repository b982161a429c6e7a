package help

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object FaqComposables {
    val topBarSlot: @Composable () -> Unit = { HelpScreens.helpPreview() }
    val emptyTitleSlot: @Composable () -> Unit = {applySystemBarsStyle { topBarSlot() }}
    /**
     * Each slot wraps the previous one: container, then system-bar styling, then the help preview.
     */
    val snackbarSlot: @Composable () -> Unit = { RoundedContainer(false, emptyTitleSlot) }
}
