package app.common.usecase2

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

/**
 * Each value wraps the previous one: a RoundedContainer around system-bar styling around the
 * preview.
 */
internal object RegisterComposables {
    val headerContent: @Composable () -> Unit = {
        CommonContentViewPreview()
    }

    val formContent: @Composable () -> Unit = {
        applySystemBarsStyle(headerContent)
    }

    val buttonContent: @Composable () -> Unit = {
        RoundedContainer(content = formContent)
    }
}
