/*
 * Stacks wrappers around the settings preview. The plain Scaffold comes first, then
 * applySystemBarsStyle around it, and then a RoundedContainer around that.
 */
package app.settings

import androidx.compose.runtime.Composable

import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object SettingsPreviews {

    val previewSwitch: @Composable () -> Unit = {
        SettingsComposables.previewSwitch()
    }

    val previewSwitchWithPadding: @Composable () -> Unit = {
        applySystemBarsStyle(previewSwitch)
    }

    val previewSwitchWPadWPan: @Composable () -> Unit = {
        RoundedContainer(
            content = previewSwitchWithPadding
        )
    }

}
