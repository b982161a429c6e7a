/*
 * Chains the previews: auditPreview applies AppTheme around contentPreview. contentPreview applies
 * the system bars style to scaffoldPreview, which renders AuthScaffoldPreview.
 */
package app.auth

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import theme.AppTheme

internal object AuthPreviews {

    val scaffoldPreview: @Composable () -> Unit = {
        AuthScaffoldPreview()
    }

    val contentPreview: @Composable () -> Unit = {
        applySystemBarsStyle(scaffoldPreview)
    }

    val auditPreview: @Composable () -> Unit = {
        AppTheme.Content(content = contentPreview)
    }
}
