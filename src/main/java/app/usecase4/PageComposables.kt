/*
 * Nests three composable lambdas. footerContent wraps bodyContent in a RoundedContainer, and
 * bodyContent passes topBarContent, which renders Preview, to applySystemBarsStyle.
 */
package app.usecase4

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

internal object PageComposables {
    internal val topBarContent: @Composable () -> Unit = { Preview() }

    internal val bodyContent: @Composable () -> Unit = {
        applySystemBarsStyle(topBarContent)
    }

    internal val footerContent: @Composable () -> Unit = {
        RoundedContainer(content = bodyContent)
    }
}
