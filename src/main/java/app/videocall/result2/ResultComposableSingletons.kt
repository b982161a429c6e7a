/*
 * Holds fixed preview composables that nest: the footer wraps the dialog in a rounded container,
 * and the dialog passes the stars preview to applySystemBarsStyle.
 */
package app.videocall.result2

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

internal object ResultComposableSingletons {
    val previewStars: @Composable () -> Unit = {
        VideoCallResultContentPreview()
    }

    val previewDialog: @Composable () -> Unit = {
        applySystemBarsStyle(previewStars)
    }

    val previewFooter: @Composable () -> Unit = {
        RoundedContainer { previewDialog() }
    }
}
