/*
 * Renders one row of a lazy call record list as a full-width column holding an optional spacer and
 * a styled, clickable VideoCallRecordItem. The click goes through CallRecordClickAction, which
 * hands this row's dto and the held context to the presenter. The current user's id is read from
 * userInfoState during composition, so the rows recompose when that state changes.
 */
package app.callrecord

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.hh.emo.lib.res.user.UserInfoResDto
import com.hh.emo.lib.res.user.VideoCallRecordItemResDto

/**
 * 列表项：除第一项外在上方留出 10dp 间距，随后显示可点击的通话记录条目。
 */
class CallRecordListBody(
    private val presenter: VideoCallRecordPresenterDelegate,
    private val context: Context,
    private val userInfoState: State<UserInfoResDto?>
) : @Composable (LazyItemScope, Int, VideoCallRecordItemResDto) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        dto: VideoCallRecordItemResDto
    ) {
        val fill = Modifier.fillMaxWidth()
        Column(modifier = fill) {
            // For indices 0, 1 and 2 the result is item, 10dp, item, 10dp, item, so gaps fall only
            // between rows and never above the first.
            if (index > 0) Spacer(Modifier.height(10.dp))

            // Modifier order matters: clip and background come before clickable so the ripple
            // stays inside the rounded shape, and padding comes after clickable so the padded area
            // is tappable too. meId is null until user info is loaded.
            VideoCallRecordItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(MaterialTheme.shapes.large)
                    .background(MaterialTheme.colors.surface)
                    .clickable(onClick = CallRecordClickAction(dto, presenter, context))
                    .padding(horizontal = 14.dp, vertical = 15.dp),
                meId = userInfoState.value?.userId,
                dto = dto
            )
        }
    }
}
