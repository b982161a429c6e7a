/*
 * Three nested composable lambdas build one preview: the refresh-indicator lambda puts the top-bar
 * lambda in a RoundedContainer, and the top-bar lambda hands the placeholder, a
 * CommonContentViewPreview, to applySystemBarsStyle.
 */
package app.notification.ui

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object NotificationPreviewComposables {

    val notificationPlaceholder: @Composable
    () -> Unit = {
        CommonContentViewPreview()
    }

    val notificationTopBar: @Composable
    () -> Unit = {
        applySystemBarsStyle(notificationPlaceholder)
    }

    val notificationRefreshIndicator: @Composable
    () -> Unit = {
        RoundedContainer(content = notificationTopBar)
    }
}
