/*
 * Builds three nested composable layers: the common content preview, that content passed to
 * applySystemBarsStyle, and that result wrapped in a RoundedContainer.
 */
package app.chat.onlineservice

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object MainComposables {

    val defaultContent: @Composable () -> Unit = @Composable {
        pages.CommonContentViewPreview()
    }
    val drawerContent: @Composable () -> Unit = @Composable { applySystemBarsStyle(defaultContent) }
    val dialogContent: @Composable () -> Unit = @Composable {
        RoundedContainer(false, drawerContent)
    }

}
