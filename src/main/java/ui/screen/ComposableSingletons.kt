/*
 * Holds three composable lambdas created once. The footer wraps bodyComposable in
 * RoundedContainer, so body must stay declared before footer.
 */
package ui.screen

import androidx.compose.runtime.Composable
import app.theme.RoundedContainer

object ComposableSingletons {
    val headerComposable = @Composable {
        AppUpdatePageViewWrapper()
    }
    val bodyComposable = @Composable {
        AppUpdatePageView()
    }
    val footerComposable = @Composable {
        RoundedContainer(content = bodyComposable)
    }
}
