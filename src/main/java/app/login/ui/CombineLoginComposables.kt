package app.login.ui

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

/**
 * Each lambda wraps the one before: RoundedContainer holds applySystemBarsStyle, which holds
 * the combined login screen.
 */
object CombineLoginComposables {
    val loginViewsLambda: @Composable () -> Unit = {
        CombineLoginViewWrap()
    }
    val agreementLambda: @Composable () -> Unit = {
        applySystemBarsStyle(content = loginViewsLambda)
    }
    val privacyLambda: @Composable () -> Unit = {
        RoundedContainer(
            content = agreementLambda
        )
    }
}
