/*
 * Returns, for one Context, a BoxScope content lambda that renders the FansViewModel list through
 * CommonRefreshViewForVo1 across the whole box. Each row has two click targets: the row modifier
 * opens the user detail for its vo, and the item's onClick toggles follow through the same view
 * model. Because clickable comes before padding, taps on the 12 dp side padding and the 10 dp
 * vertical padding also open the detail.
 */
package app.follow3

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.friends.fans.FansViewModel
import com.hh.emo.user.module.chat_friend.module.FollowOrFansVo
import usecase.CommonRefreshViewForVo1

/**
 * 列表内容：点击条目打开用户详情，点击关注按钮切换关注状态
 * @param context Context
 */
@Suppress("FunctionName")
fun ChatFriendScreenContent(
    context: Context,
): @Composable BoxScope.(FansViewModel) -> Unit = { vm: FansViewModel ->
    CommonRefreshViewForVo1(
        Modifier.fillMaxSize(),
        vm,
    ) { _: Int, vo: FollowOrFansVo? ->

        val item = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(onClick = OpenUserDetailAction(vo, context))
            .padding(horizontal = 12.dp, vertical = 10.dp)

        // index is always 2 here, and the row index is discarded.
        FollowOrFansItem(
            modifier = item,
            index = 2,
            vo = vo,
            onClick = ToggleFollowAction(
                follow = vo,
                viewModel = vm,
                context = context,
            ),
        )
    }
}
