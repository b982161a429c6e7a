/*
 * Chains three composable slots: the overlay draws the footer inside a RoundedContainer, and the
 * footer hands the header, a content preview, to applySystemBarsStyle.
 */
package videocall.ui

import androidx.compose.runtime.Composable
import app.theme.RoundedContainer
import app.dialog.ui.applySystemBarsStyle

/**
 * Compose content holders
 */
object ComposableHolder {
    val headerContent: @Composable () -> Unit = {
        CommonContentViewPreview()
    }

    val footerContent: @Composable () -> Unit = {
        applySystemBarsStyle(headerContent)
    }

    val overlayContent: @Composable () -> Unit = {
        RoundedContainer(
            content = footerContent
        )
    }
}
