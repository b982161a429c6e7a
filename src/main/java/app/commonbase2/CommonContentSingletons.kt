/*
 * Holds three nested composable lambdas: ThemedScaffold inside applySystemBarsStyle inside
 * RoundedContainer, so callers can pass outerContentLambda as one fixed, reusable content block.
 */
package app.commonbase2

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object CommonContentSingletons {
    val innerContentLambda: @Composable () -> Unit = {
            ThemedScaffold()
        }

    val wrapperContentLambda: @Composable () -> Unit = @Composable {
        applySystemBarsStyle(innerContentLambda)
    }

    val outerContentLambda: @Composable () -> Unit = @Composable {
        RoundedContainer(
            content = wrapperContentLambda
        )
    }
}
