/*
 * Holds nested composable lambdas: topBarContent wraps scaffoldContent in RoundedContainer, and
 * scaffoldContent passes previewContent to applySystemBarsStyle, ending at
 * AudioPermissionScreen.ScreenPreview.
 */
package app.audiopermission

import androidx.compose.runtime.Composable
import app.theme.RoundedContainer
import app.dialog.ui.applySystemBarsStyle

/** 页面入口的 Compose 内容 */
object ComposableHolder {
    val previewContent: @Composable () -> Unit = {
        AudioPermissionScreen.ScreenPreview()
    }
    val scaffoldContent: @Composable () -> Unit = {
        applySystemBarsStyle(previewContent)
    }
    val topBarContent: @Composable () -> Unit = {
        RoundedContainer(content = scaffoldContent)
    }
}
