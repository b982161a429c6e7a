/*
 * Composable lambda showing ImagePreviewView inside AppTheme.Content styling.
 */
package app.imagepreview

import androidx.compose.runtime.Composable
import theme.AppTheme

internal val themedImagePreviewContent: @Composable () -> Unit = {
    AppTheme.Content {
        ImagePreviewView()
    }
}
