/*
 * Supplies the settings page's scaffold and the reusable switch row. SettingsScaffold takes both
 * its top bar and its content slots from PrivacySettingsViews. SettingItem lays out a title, a
 * description and a switch. It is stateless: the checked state comes from the caller, and a toggle
 * only reports the requested value through onCheckedChange.
 */
package app.common.usecase

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.colors.colorTextPrimary as TitleTextColor
import app.colors.colorTextSecondary as DescTextColor
import com.xiaojinzi.support.bean.StringItemDto
import app.text.stringContent
import app.theme.titleStyle

/**
 * Wraps the settings page in a scaffold whose top bar shows the privacy settings title.
 */
@Composable
fun SettingsScaffold() {
    Scaffold(
        topBar = PrivacySettingsViews.titleContent,
        content = PrivacySettingsViews.dialogContent,
    )
}

/**
 * One settings row: title, description filling the remaining width, and a switch.
 */
@Composable
fun SettingItem(
    modifier: Modifier = Modifier,
    title: StringItemDto,
    subtitle: StringItemDto,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The horizontal padding is chained after the caller's modifier, so anything the caller sets
    // wraps around the padded row.
    Row(
        modifier = modifier.padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title.stringContent(),
            style = MaterialTheme.typography.titleStyle.copy(color = TitleTextColor),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // With a weight of 1, this text takes whatever width is left after the title, spacer and
        // switch are measured. Long descriptions wrap onto more lines instead of pushing the
        // switch off screen.
        Text(
            text = subtitle.stringContent(),
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight(),
            style = MaterialTheme.typography.body2.copy(color = DescTextColor),
            textAlign = TextAlign.Start,
        )
        // The switch holds no state of its own, so it moves only when the caller recomposes with a
        // new isChecked value.
        Switch(checked = isChecked, onCheckedChange = onCheckedChange)
    }
}
