package app.common.usecase2

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer
import app.ui.login.LoginViewWrapper

/**
 * Each value wraps the previous one: a RoundedContainer around system-bar styling around the
 * login screen, which RegisterAct switches to registration.
 */
internal object RegisterComposables {
    val headerContent: @Composable () -> Unit = {
        LoginViewWrapper()
    }

    val formContent: @Composable () -> Unit = {
        applySystemBarsStyle(headerContent)
    }

    val buttonContent: @Composable () -> Unit = {
        RoundedContainer(content = formContent)
    }
}
