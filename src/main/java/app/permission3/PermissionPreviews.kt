/*
 * Holds composable lambdas that build on each other: the plain camera dialog, that dialog wrapped
 * by applySystemBarsStyle, and that result wrapped in a RoundedContainer.
 */
package app.permission3

import androidx.compose.runtime.Composable
import app.theme.RoundedContainer
import app.dialog.ui.applySystemBarsStyle

object PermissionPreviews {
    val permissionPreview: @Composable () -> Unit = {
        CameraPermissionPreview()
    }
    val dialogPreview: @Composable () -> Unit = {
        applySystemBarsStyle(permissionPreview)
    }
    val toastPreview: @Composable () -> Unit = {
        RoundedContainer(content = dialogPreview)
    }
}
