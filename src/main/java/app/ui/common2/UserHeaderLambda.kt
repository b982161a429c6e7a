/*
 * Draws one feedback-record row: a 40 dp round avatar beside a column with a title, a time pushed
 * to the right end, and the record's content below. The record's subtype picks all three header
 * values: a normal record uses the current user's icon from userInfoState with its created time,
 * while a reply uses the app icon from AppVersionProvider with its reply time. A null item draws
 * nothing.
 */
package app.ui.common2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import feedbackrecord.FeedbackRecordBase
import feedbackrecord.NormalFeedbackRecord
import feedbackrecord.ReplyFeedbackRecord
import app.dialog.ui.loadImage
import io.circleClip
import app.service.AppVersionProvider
import app.colors.colorTextPrimary
import app.colors.colorTextSecondary
import app.util2.formatShortDateTime
import com.hh.emo.R
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * 反馈记录的条目布局
 */
@Composable
fun UserHeaderLambda(userInfoState: State<UserInfoResDto?>, item: FeedbackRecordBase?) {
    run {
        // A null item returns from the run block only, so no row is emitted and the composable
        // ends normally.
        item ?: return@run
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 14.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // These vals are declared without values and assigned once in each branch, which
            // compiles only because the when below covers every FeedbackRecordBase subtype.
            val iconUrl: Any?
            val time: Long?
            val title: Int
            when (item) {
                is NormalFeedbackRecord -> {
                    // This is null until the user flow emits, because UserInfoScreen collects it
                    // with an initial null, so loadImage can receive null data.
                    iconUrl = userInfoState.value?.userIconUrl
                    time = item.createdTime
                    title = R.string.res_str_me
                }
                is ReplyFeedbackRecord -> {
                    // The service is looked up through ServiceManager each time a reply row
                    // composes.
                    iconUrl =
                        ServiceManager.requiredGet(AppVersionProvider::class.java).getAppIconRsd()
                    time = item.replyTime
                    title = R.string.res_str_customer_service_assistant
                }
            }
            // The data parameter takes Any?, so the user's icon URL and the app icon value both go
            // through this one call.
            loadImage(
                modifier = Modifier
                    .size(40.dp)
                    .circleClip(),
                data = iconUrl,
            )
            // 间隔
            Spacer(modifier = Modifier.width(10.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(id = title),
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            color = colorTextPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                        ),
                    )
                    // The weighted spacer takes all leftover width, which pushes the time text to
                    // the row's end.
                    Spacer(modifier = Modifier.weight(1f))
                    // A null time renders as empty text instead of a formatted date.
                    Text(
                        text = time?.formatShortDateTime() ?: "",
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            color = colorTextSecondary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                        ),
                    )
                }
                Spacer(modifier = Modifier.height(9.dp))
                // A null content also renders as empty text, so the 9 dp gap above still shows.
                Text(
                    text = item.getContent() ?: "",
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        color = colorTextSecondary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                    ),
                )
            }
        }
    }
}
