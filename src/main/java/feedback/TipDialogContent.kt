package feedback

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer
import help2.MyStateRoute

/**
 * The help and feedback page in the app's theme and system bar style.
 */
@Composable
fun TipDialogContent() {
    RoundedContainer {
        applySystemBarsStyle {
            MyStateRoute()
        }
    }
}
