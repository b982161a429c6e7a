/*
 * Three composable lambdas, created once and nested: the dialog lambda puts the content lambda in
 * RoundedContainer, and the content lambda wraps MatchViewWrap in applySystemBarsStyle.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

/**
 * 以单例形式持有的可组合 lambda。
 */
object ComposableLambdas {
    val placeholderComposable: @Composable () -> Unit = {
        MatchViewWrap()
    }

    val contentComposable: @Composable () -> Unit = {
        applySystemBarsStyle(content = placeholderComposable)
    }

    val dialogComposable: @Composable () -> Unit = {
        RoundedContainer(content = contentComposable)
    }
}
