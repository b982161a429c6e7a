package app.recharge

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

/** The VIP page's content: theme, then system-bar style, then the page ([PreviewCommonContentView]). */
object VipPageComposables {

    val vipFooterLambda: @Composable () -> Unit = {
        RoundedContainer {
            applySystemBarsStyle {
                PreviewCommonContentView()
            }
        }
    }

}
