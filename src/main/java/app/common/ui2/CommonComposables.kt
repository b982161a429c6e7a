/*
 * Composable lambdas nest into each other: reportContent puts dialogContent in a RoundedContainer,
 * and dialogContent passes topBarContent, which draws a ThemedSurface, to applySystemBarsStyle.
 */
package app.common.ui2

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object CommonComposables {

    val topBarContent: @Composable () -> Unit = {
        ThemedSurface()
    }

    val dialogContent: @Composable () -> Unit = {
        applySystemBarsStyle(topBarContent)
    }

    /**
     * The dialog content goes into the rounded container.
     */
    val reportContent: @Composable () -> Unit = {
        RoundedContainer(content = dialogContent)
    }

}
