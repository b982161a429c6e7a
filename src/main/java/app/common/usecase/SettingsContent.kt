/*
 * Draws the privacy settings body from the view model's user-setting stream: a fixed description,
 * then one surface block with the video chat, private chat and show-location switches, then a
 * second block with the stealth switch. Each switch reads an integer flag from the settings
 * object, and each toggle is forwarded to a matching update method on the view model. Nothing is
 * changed locally, so the screen only changes when the stream emits a new settings object. Until
 * the first emission, only the description, the spacer line and an empty second surface block are
 * drawn.
 */
package app.common.usecase

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.colors.colorTextSecondary as DescTextColor
import com.hh.emo.R
import com.xiaojinzi.support.ktx.n_2
import component.HorizontalLine

/**
 * Page body shown once the view model is ready: the chat and location switches,
 * followed by a separate block holding the stealth switch.
 */
@Composable
internal fun BoxScope.SettingsContent(vm: CommonBaseUseCase, context: Context) {
    // Starts as null and recomposes on every emission, so every switch below reflects the latest
    // settings the view model has published.
    val userSettingDto by vm.getUserSetting().collectAsState(initial = null)
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Drawn whatever the settings state is, so the page is never blank while settings load.
        Text(
            text = stringResource(id = R.string.res_str_desc63),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 14.dp),
            style = MaterialTheme.typography.body1.copy(color = DescTextColor),
            textAlign = TextAlign.Start,
        )
        // A local copy is needed because a property delegated with `by` cannot be smart cast after
        // the null check.
        val settingsDto = userSettingDto
        if (settingsDto != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.surface),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Flags are integers, and any nonzero value counts as on. For example, 1 or 2
                // gives a checked switch with the opened subtitle, and 0 gives an unchecked switch
                // with the closed subtitle.
                val isVideoChat = settingsDto.isVideoChat != 0
                // The row only flips when the view model emits the new settings value.
                SettingItem(
                    title = n_2.h(R.string.res_str_video_chat),
                    subtitle = n_2.h(
                        if (isVideoChat) R.string.res_str_video_chat_opened else R.string.res_str_video_chat_closed
                    ),
                    isChecked = isVideoChat,
                    onCheckedChange = {
                        vm.updateSettingForVideoChat(it)
                    },
                )
                // A 12 dp start inset keeps the divider from touching the left edge. Only the
                // first two rows are separated this way, and no divider precedes the show-location
                // row.
                HorizontalLine(modifier = Modifier.padding(start = 12.dp))
                val isChat = settingsDto.isChat != 0
                SettingItem(
                    title = n_2.h(R.string.res_str_private_chat1),
                    subtitle = n_2.h(
                        if (isChat) R.string.res_str_private_chat_opened else R.string.res_str_private_chat_closed
                    ),
                    isChecked = isChat,
                    onCheckedChange = {
                        vm.updateSettingForChat(it)
                    },
                )
                val isShowLocation = settingsDto.isShowLocation != 0
                SettingItem(
                    title = n_2.h(R.string.res_str_show_location),
                    subtitle = n_2.h(
                        if (isShowLocation) R.string.res_str_show_location_opened else R.string.res_str_show_location_closed
                    ),
                    isChecked = isShowLocation,
                    onCheckedChange = {
                        vm.updateSettingForShowLocation(it)
                    },
                )
            }
        }
        // Sized to 12 dp to form the gap between the two surface blocks. It is drawn even when the
        // settings are still null.
        HorizontalLine(modifier = Modifier.height(12.dp))
        // This block is laid out unconditionally, so while the settings are null it shows as an
        // empty surface-coloured strip.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Uses let instead of the smart-cast copy above, but follows the same rule: no stealth
            // row until the settings are loaded.
            userSettingDto?.let { settingsDto ->
                val isInvisible = settingsDto.isInvisible != 0
                // This is the only update that also receives the Context captured by the caller.
                SettingItem(
                    title = n_2.h(R.string.res_str_stealth_state),
                    subtitle = n_2.h(
                        if (isInvisible) R.string.res_str_stealth_state_opened else R.string.res_str_stealth_state_closed
                    ),
                    isChecked = isInvisible,
                    onCheckedChange = {
                        vm.updateSettingForInvisibility(context, it)
                    },
                )
            }
        }
    }
}
