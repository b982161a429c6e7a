package app.settings.account

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

/**
 * Each lambda wraps the one above it, so alertLambda renders AccountSettingsContent inside
 * applySystemBarsStyle inside RoundedContainer.
 */
internal object DialogComposables {
    internal val confirmLambda: @Composable () -> Unit = { ConfirmContent.Content() }
    internal object ConfirmContent { @Composable fun Content() = AccountSettingsContent() }

    /** 拼装：传入上一层 lambda 并由 ComposeWidgets 包装 */
    internal val cancelLambda: @Composable () -> Unit = { CancelContent.Content() }
    internal object CancelContent { @Composable fun Content() { applySystemBarsStyle(confirmLambda) } }

    /** RoundedContainer(content)：传入上一层 lambda */
    internal val alertLambda: @Composable () -> Unit = { AlertContent.Content() }
    internal object AlertContent { @Composable fun Content() = RoundedContainer(content = cancelLambda) }
}
