/*
 * Nests composable lambdas: the register screen puts the login-screen lambda in a
 * RoundedContainer, and that lambda applies the system-bar style around the placeholder preview.
 */
package base.usecase

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object AuthComposables {

    val placeholderComposable: @Composable () -> Unit = {
        changepassword.CommonContentPreview()
    }

    private val loginScreenComposable: @Composable () -> Unit = {
        applySystemBarsStyle {
            placeholderComposable()
        }
    }

    val registerScreenComposable: @Composable () -> Unit = {
        RoundedContainer {
            loginScreenComposable()
        }
    }
}
