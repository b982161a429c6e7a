package app.auth

import androidx.compose.runtime.Composable
import commonui.ContentWrapper
import theme.AppTheme

/**
 * Each preview wraps the previous one: theme, content wrapper, scaffold.
 */
internal object AuthPreviews {

    val scaffoldPreview: @Composable () -> Unit = {
        AuthScaffoldPreview()
    }

    val contentPreview: @Composable () -> Unit = {
        ContentWrapper(scaffoldPreview)
    }

    val auditPreview: @Composable () -> Unit = {
        AppTheme(content = contentPreview)
    }
}
