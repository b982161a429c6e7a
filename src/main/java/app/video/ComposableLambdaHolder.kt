/*
 * Nests three composables: playComposable wraps itemComposable in RoundedContainer, and
 * itemComposable passes previewComposable, which draws videoScreen, to applySystemBarsStyle. Each
 * var is read when its caller runs, so reassigning an inner one changes what the outer ones
 * render.
 */
package app.video

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object ComposableLambdaHolder {

    var previewComposable: @Composable () -> Unit = {
        videoScreen()
    }

    var itemComposable: @Composable () -> Unit = {
        applySystemBarsStyle(
            previewComposable,
        )
    }

    var playComposable: @Composable () -> Unit = {
        RoundedContainer(false, itemComposable)
    }

}
