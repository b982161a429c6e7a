/*
 * Nests three reassignable composable slots: dialogContent puts sheetContent in a
 * RoundedContainer, and sheetContent passes previewContent (AboutView by default) through
 * applySystemBarsStyle.
 */
package app.about

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object AboutPageComposables {

    /**
     * Each lambda reads the outer slot's current value when it runs, so reassigning an inner slot
     * changes what the outer ones render.
     */
    var previewContent: @Composable () -> Unit = {
        AboutView()
    }

    var sheetContent: @Composable () -> Unit = {
        applySystemBarsStyle(previewContent)
    }

    /**
     * Renders RoundedContainer around applySystemBarsStyle around AboutView.
     */
    var dialogContent: @Composable () -> Unit = {
        RoundedContainer(content = sheetContent)
    }
}
