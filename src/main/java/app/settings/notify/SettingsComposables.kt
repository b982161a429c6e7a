/*
 * settingsDialogContent wraps settingsBodyContent in a RoundedContainer; settingsBodyContent
 * passes settingsBarContent, which draws the Scaffold screen, to applySystemBarsStyle.
 */
package app.settings.notify

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object SettingsComposables {

    val settingsBarContent: @Composable () -> Unit = {
        CommonComposables.ScaffoldWithSettings()
    }

    val settingsBodyContent: @Composable () -> Unit = {
        applySystemBarsStyle(settingsBarContent)
    }

    val settingsDialogContent: @Composable () -> Unit = {
        RoundedContainer(content = settingsBodyContent)
    }

}
