/*
 * Builds the notification settings screen from composable lambda values that call one another. The
 * Scaffold body goes to paddingLambda, which calls SettingsComposables.paddedContainer. That
 * container shows generalSetupLambda: a title, then a Card whose content is vibrationVoiceLambda,
 * two switch rows split by a line. systemSettingsLambda supplies the top app bar. Both switch
 * states come from literals here, not from stored state.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.hh.emo.R
import com.xiaojinzi.support.ktx.toStringItemDto

import app.color.SettingsTitleColor
import androidx.compose.ui.res.stringResource
import app.dialog.ui.AppBar
import component.HorizontalLine

internal object NotificationSettingsContent {

    /**
     * Forwards the Scaffold's inner padding to the shared container.
     */
    val paddingLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
        SettingsComposables.paddedContainer(paddingValues)
    }

    val generalSetupLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Pads the title 12dp on every side, unlike the rows below.
            val title = Modifier
                .padding(horizontal = 12.dp, vertical = 12.dp)

            Text(
                text = stringResource(R.string.res_str_general_setup),
                modifier = title,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(
                    color = SettingsTitleColor
                )
            )

            // vibrationVoiceLambda is read only when this lambda runs, after the object has
            // finished initializing, so declaring it further down is fine.
            Card(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .wrapContentHeight(),
                content = vibrationVoiceLambda
            )
        }
    }

    val vibrationVoiceLambda: @Composable () -> Unit = {

        Column(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .wrapContentHeight()
        ) {

            // Rows get only horizontal padding; their height comes from the Switch and Text.
            val itemModifier = Modifier
                .padding(horizontal = 12.dp, vertical = 0.dp)

            // Vibration is shown on (true) and voice off (false), each with its own no-op handler.
            SettingsComposables.settingsItem(
                itemModifier,
                R.string.res_str_vibration_notification.toStringItemDto(),
                true,
                BooleanIgnoringLambda
            )

            // The 12dp start inset lines the divider up with the rows' text.
            HorizontalLine(
                modifier = Modifier
                    .padding(start = 12.dp)
            )

            SettingsComposables.settingsItem(
                itemModifier,
                R.string.res_str_voice_notification.toStringItemDto(),
                false,
                BooleanIgnoringLambdaAlt
            )

        }
    }

    /**
     * App bar whose title is resolved from a string resource id.
     */
    internal val systemSettingsLambda: @Composable () -> Unit = {
        AppBar(
            title = R.string.res_str_system_settings.toStringItemDto(),
        )
    }
}
