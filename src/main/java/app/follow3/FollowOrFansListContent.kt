/*
 * Renders one follow or fans list row. Tapping the row opens the user's detail page. The item's
 * own onClick toggles follow state through FollowViewModel.
 */
package app.follow3

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.hh.emo.user.module.chat_friend.module.FollowOrFansVo
import app.chat.follow.FollowViewModel
import v.o1_2
import w.g_2

class FollowOrFansListContent(
    private val context: Context,
    private val viewModel: FollowViewModel
) {
    @Composable
    operator fun invoke(itemScope: g_2, index: Int, item: FollowOrFansVo?) {
        // The modifier starts from Modifier, goes through o1_2.h with 1.0f and then o1_2.s, and is
        // made clickable before padding is added. Because of that order, the 12 dp horizontal and
        // 10 dp vertical padding lies inside the tap area.
        FollowOrFansItem(
            modifier = o1_2.s(o1_2.h(Modifier, 1.0f))
                .clickable(onClick = OpenUserDetailAction2(item, context))
                .padding(horizontal = 12.dp, vertical = 10.dp),
            index = 2,
            vo = item,
            onClick = ToggleFollowAction2(item, viewModel, context)
        )
    }

}
