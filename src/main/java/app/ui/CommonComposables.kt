/*
 * Nests three composable lambdas: PageScaffold sits inside applySystemBarsStyle, and that styled
 * layer sits inside RoundedContainer for dialog use. Each layer passes the previous lambda as its
 * content.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object CommonComposables {

    val internalComposable = @Composable {
        PageScaffold()
    }

    val baseComposable = @Composable {
        applySystemBarsStyle(
            content = internalComposable,
        )
    }

    val dialogComposable = @Composable {
        RoundedContainer(
            content = baseComposable,
        )
    }

}
