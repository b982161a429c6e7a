/*
 * Shows one system message as a title above its body text in a full-width column. The title uses
 * the theme's title style in the primary text colour, and the body uses body1 in the secondary
 * colour.
 */
package app.notification.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.colors.colorTextPrimary
import app.colors.colorTextSecondary
import app.theme.titleStyle
import com.hh.emo.lib.res.main.SystemMessageNotificationItemResDto

@Composable
fun SystemMessageDetailContent(systemMessage: SystemMessageNotificationItemResDto?) {
    // A null message or a null field yields an empty string, so both Text slots still render, just
    // blank.
    val title: String = systemMessage?.title.orEmpty()
    val content: String = systemMessage?.content.orEmpty()
    // The column has 12dp padding on all four sides, and the 12dp spacer below puts the title and
    // body 12dp apart.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 12.dp)) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleStyle.copy(color = colorTextPrimary),
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = content,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.body1.copy(color = colorTextSecondary)
        )
    }
}
