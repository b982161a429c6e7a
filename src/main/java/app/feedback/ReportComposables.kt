/*
 * Holds three replaceable composable slots. Each lambda reads the next slot only when it runs, so
 * reassigning an inner field changes what the outer ones draw.
 */
package app.feedback

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

/**
 * The three lambdas nest. contentComposable wraps sheetComposable, and sheetComposable wraps
 * descriptionComposable.
 */
object ReportComposables {

    /**
     * Defaults to the feedback preview screen.
     */
    @JvmField
    var descriptionComposable: @Composable () -> Unit = {
        FeedbackScreens.FeedbackPreview()
    }


    @JvmField
    var sheetComposable: @Composable () -> Unit = {
        applySystemBarsStyle(descriptionComposable)
    }


    @JvmField
    var contentComposable: @Composable () -> Unit = {
        RoundedContainer(false, sheetComposable)
    }

}
