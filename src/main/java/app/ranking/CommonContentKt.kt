/*
 * The ranking screen runs inside the shared CommonContentView frame for a RankingViewModel. It
 * collects the view model's tab index, top-three and ranking-list flows as Compose state and hands
 * those states to RankingContent. That content sits in a SwipeRefresh whose spinner follows the
 * delegate's refreshing flow and whose pull gesture calls refresh. rankingItem draws one list row:
 * rank number, circular avatar, then the user name.
 */
package app.ranking

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.colors.AppColors
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import app.emo.compose.CoilImage
import com.hh.emo.home.module.square.sub_module.ranking.view.RankingVo
import com.xiaojinzi.module.base.usecase.CommonContentView
import app.colors.colorTextTitle as userNameColor

/**
 * The ranking page in the common page frame (loading, error and retry, loading dialog, tips and
 * confirm dialog), over [RankingViewModel].
 */
@Composable
fun commonContentView() {
    // Read here, outside the CommonContentView lambda, and passed down to RankingContent.
    val context = LocalContext.current
    CommonContentView<RankingViewModel> { viewModel ->
        // Until the first emission the page shows tab 0, empty podium slots and an empty list.
        val tabIndex = viewModel.tabIndex.collectAsState(initial = 0)
        val first = viewModel.firstFlow.collectAsState(initial = null)
        val second = viewModel.secondFlow.collectAsState(initial = null)
        val third = viewModel.thirdFlow.collectAsState(initial = null)
        val list = viewModel.rankingListFlow.collectAsState(initial = emptyList())
        // The spinner shows only while isRefreshingFlow is true, and counts as false before the
        // first emission; a pull invokes RefreshAction, which calls viewModel.refresh().
        SwipeRefresh(
            state = rememberSwipeRefreshState(
                viewModel.delegate.isRefreshingFlow.collectAsState(initial = false).value
            ),
            onRefresh = RefreshAction(viewModel)
        ) {
            // The State objects are passed rather than their values, so their values are read
            // inside RankingContent.
            RankingContent(tabIndex, viewModel, first, context, second, third, list)
        }
    }
}

@Composable
fun rankingItem(modifier: Modifier = Modifier, rankingVo: RankingVo, rank: Int) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 排位
        Text(
            text = rank.toString(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle2.copy(color = AppColors.rankTextColor),
        )


        Spacer(
            modifier = Modifier.width(11.dp)
        )

        // 头像
        CoilImage(
            model = rankingVo.userInfo.userIconUrl,
            modifier = Modifier.size(45.dp).clip(CircleShape)
        )

        Spacer(
            modifier = Modifier.width(10.dp)
        )

        // 用户名
        Text(
            text = rankingVo.userInfo.userName ?: "",
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.body1.copy(color = userNameColor),
        )
    }
}
