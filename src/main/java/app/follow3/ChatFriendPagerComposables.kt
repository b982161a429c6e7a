/*
 * Composable lambdas kept as object fields so that one instance of each is shared; they supply the
 * pager pages, the title bar and the tabs page.
 */
package app.follow3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.dialog.ui.AppBar
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.hh.emo.R
import com.xiaojinzi.support.ktx.n_2

@OptIn(ExperimentalPagerApi::class)
object ChatFriendPagerComposables {

    /**
     * pager 各页的内容
     */
    val pagerLambda: @Composable PagerScope.(Int) -> Unit = {
        when (it) {
            // Index 0 shows fans and index 1 shows follows; any other index falls through to
            // n_2.f().
            0 -> FansListPage()
            1 -> FollowListPage()
            else -> n_2.f()
        }
    }

    /**
     * 标题
     */
    val titleLambda: @Composable () -> Unit = {
        AppBar(
            title = n_2.h(R.string.res_str_list_of_chat_friend),
        )
    }

    /**
     * The padding argument is not applied to FollowTabsPage.
     */
    val itemLambda: @Composable (PaddingValues) -> Unit = {
        FollowTabsPage()
    }
}
