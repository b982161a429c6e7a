package app.notification.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.colors.colorTextSecondary
import app.util2.formatDateTime
import com.hh.emo.lib.res.main.SystemMessageNotificationItemResDto
import com.hh.emo.lib.res.main.UserMessageNotificationItemResDto

// The notice rows, moved out of NotificationViews.kt and UseCaseView.kt (not in the build: their
// page frames are other forms of the one CommonContentViewKt.kt joins to the common frame).

/**
 * A null item still lays out the spacers and card, with an empty time line, so row height stays
 * stable.
 */
@Composable
fun SystemNotificationItemView(
    modifier: Modifier = Modifier,
    systemMessageNotificationItemResDto: SystemMessageNotificationItemResDto?,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(18.dp))
        // 通知日期时间
        Text(
            text = if (systemMessageNotificationItemResDto == null) "" else systemMessageNotificationItemResDto.time.formatDateTime(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2.copy(
                color = colorTextSecondary
            )
        )
        Spacer(modifier = Modifier.height(11.dp))
        // 通知内容
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.medium,
        ) {
            SystemMessageDetailContent(systemMessageNotificationItemResDto)
        }
    }
}

/**
 * 通知条目: 居中显示时间, 下方为卡片内容
 *
 * @param modifier 对条目的修改器
 * @param dto 通知数据, 为空时时间显示为空字符串
 */
@Composable
fun NotificationItemView(
    modifier: Modifier = Modifier,
    dto : UserMessageNotificationItemResDto?
) = Column(
    modifier = modifier,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    Spacer(modifier = Modifier.height(18.dp))
    Text(
        text = if (dto == null) "" else dto.time.formatDateTime(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body2.copy(color = colorTextSecondary),
    )
    Spacer(modifier = Modifier.height(11.dp))
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
    ) {
        UserMessageNotificationContent(dto)()
    }
}
