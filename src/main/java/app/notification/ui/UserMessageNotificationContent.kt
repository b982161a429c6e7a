/*
 * Builds a composable lambda that shows a notification's title above its content in a full-width
 * column with 12dp padding. The function itself is not @Composable, so callers build the lambda
 * and then invoke it inside composition. The notification reference is captured when the lambda is
 * built, while its title and content are read each time the lambda runs.
 */
package app.notification.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.colors.colorTextPrimary
import app.colors.colorTextSecondary
import app.theme.titleStyleOf
import com.hh.emo.lib.res.main.UserMessageNotificationItemResDto

/**
 * 用户消息正文 UI。
 *
 * 功能：展示通知标题与内容，两者之间间隔 12dp。
 * 注意：null 仅生成空字符串占位，不崩溃。
 */
fun UserMessageNotificationContent(
    notification: UserMessageNotificationItemResDto?,
): @Composable () -> Unit = {
    val titleText = notification?.title.orEmpty()
    val contentText = notification?.content.orEmpty()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title style is titleStyleOf applied to the theme typography, with only the color
        // replaced by colorTextPrimary.
        Text(
            text = titleText,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            style = titleStyleOf(MaterialTheme.typography).copy(color = colorTextPrimary),
        )
        // The fixed 12dp gap is kept even when the title is empty, so empty text still leaves
        // space above the content.
        Spacer(modifier = Modifier.height(12.dp))
        // copy replaces only the color and keeps the rest of typography.body2.
        Text(
            text = contentText,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.body2.copy(color = colorTextSecondary),
        )
    }
}
