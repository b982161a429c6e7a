/*
 * Holds composable lambdas that nest outward: the guardian list preview, that preview wrapped by
 * applySystemBarsStyle, and that wrapped in a RoundedContainer, so invoking containerContent
 * renders all three layers.
 */
package app.guardian.ui

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

internal object ComposableSingletons {
    val listContent: @Composable (() -> Unit) = @Composable {
        GuardianListPreview()
    }

    val systemBarsContent: @Composable (() -> Unit) = @Composable {
        applySystemBarsStyle(listContent)
    }

    val containerContent: @Composable (() -> Unit) = @Composable {
        RoundedContainer(content = systemBarsContent)
    }
}
