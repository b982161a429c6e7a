/*
 * Builds three nested composable lambdas once. dialogContent puts settingsContent inside a
 * RoundedContainer, settingsContent applies the system bars style around previewContent, and
 * previewContent shows CommonContentViewPreview.
 */
package app.videocall.beauty

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object BeautyComposableCache {

    /**
     * Lambda bodies read the other properties only when invoked, after the object is initialized,
     * so the forward reference is fine.
     */
    val dialogContent: @Composable () -> Unit = {
        RoundedContainer {
            settingsContent.invoke()
        }
    }

    val settingsContent: @Composable () -> Unit = {
        applySystemBarsStyle {
            previewContent.invoke()
        }
    }

    val previewContent: @Composable () -> Unit = {
        CommonContentViewPreview()
    }

}
