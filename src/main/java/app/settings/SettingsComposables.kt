/*
 * Holds the shared composables that the settings content calls into. Control loops between the two
 * objects: Scaffold invokes paddingLambda, which calls paddedContainer. That Card runs
 * generalSetupLambda, which calls settingsItem once per row.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.xiaojinzi.support.bean.StringItemDto

import app.color.SettingsItemColor
import app.service.ContentSetter

internal object SettingsComposables {

    @Composable
    fun previewSwitch() {
        // The app bar and body come from NotificationSettingsContent.
        Scaffold(
            topBar = NotificationSettingsContent.systemSettingsLambda,
            content = NotificationSettingsContent.paddingLambda
        )
    }

    /**
     * The modifier comes first with a default, so callers must name the later arguments or pass
     * all four in order. The Switch is controlled: it always shows `checked`, and a tap only
     * reports the requested value to onCheckedChange.
     */
    @Composable
    fun settingsItem(
        modifier: Modifier = Modifier,
        dto: StringItemDto,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // ContentSetter turns the dto into the label text.
            val title = ContentSetter.resolveString(dto)
            val textStyle = MaterialTheme.typography.body1.copy(color = SettingsItemColor)

            Text(
                title,
                textAlign = TextAlign.Center,
                style = textStyle
            )

            // Pushes the switch to the end of the row
            Spacer(modifier = Modifier.weight(1.0f, true))

            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange
            )
        }
    }

    /**
     * With the default PaddingValues(), all four sides are zero.
     */
    @Composable
    fun paddedContainer(
        paddingValues: PaddingValues = PaddingValues()
    ) {
        // The given padding values are not applied to the content
        Card(
            modifier = Modifier.fillMaxSize(),
            backgroundColor = MaterialTheme.colors.background,
            content = NotificationSettingsContent.generalSetupLambda
        )
    }
}
