package app.settings

import androidx.compose.runtime.Composable

import app.dialog.ui.ComposeWidgets
import app.theme.RoundedContainer

object SettingsPreviews {

    val previewSwitch: @Composable () -> Unit = {
        SettingsComposables.previewSwitch()
    }

    /**
     * Each preview wraps the previous one, so changing previewSwitch changes all three.
     */
    val previewSwitchWithPadding: @Composable () -> Unit = {
        ComposeWidgets.applySystemBarsStyle(previewSwitch)
    }

    val previewSwitchWPadWPan: @Composable () -> Unit = {
        RoundedContainer(
            content = previewSwitchWithPadding
        )
    }

}
