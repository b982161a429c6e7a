/*
 * Composable lambdas nested so that overlayContent wraps imageContent in a RoundedContainer,
 * imageContent hands toolbarContent to applySystemBarsStyle, and toolbarContent draws the image
 * preview screen.
 */
package app.imagepreview2

import androidx.compose.runtime.Composable

import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

/**
 * 主要 compose 页面
 */
object ImagePreviewComposables {

    val toolbarContent = @Composable {
        EmoImagePreviewViewPreview()
    }

    val imageContent = @Composable {
        applySystemBarsStyle(toolbarContent)
    }

    val overlayContent = @Composable {
        RoundedContainer(
            content = imageContent
        )
    }

}
