/*
 * Shared composable lambdas for paged lists: a swipe-refresh indicator, a centered loading text,
 * the load-more row built from that text, and three lambdas that draw nothing. PagingListContent
 * uses loadMoreContent as its load-more row. The indicator takes its colour from the theme's
 * primary colour. The loading text spans the full width with 15dp vertical padding.
 */
package usecase

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import app.colors.AppColors

/** 加载状态占位符 */
object PagingPlaceholders {
    /**
     * Draws nothing; use it wherever an item slot must be filled but should stay blank.
     */
    val emptyContent: @Composable LazyItemScope.() -> Unit = {}

    /** 下拉刷新指示器 */
    val swipeRefreshIndicator: @Composable (SwipeRefreshState, Dp) -> Unit = { state, refreshTrigger ->
        SwipeRefreshIndicator(
            state = state,
            refreshTriggerDistance = refreshTrigger,
            contentColor = MaterialTheme.colors.primary,
        )
    }

    /** 没有头部 */
    val noHeaderContent: @Composable LazyItemScope.() -> Unit = {}

    /** 空布局 */
    val noFootContent: @Composable LazyItemScope.() -> Unit = {}

    /** 正在加载指示器 */
    val progressIndicator: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = com.hh.emo.R.string.res_str_loading),
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp, 15.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2.copy(color = AppColors.loadingText),
        )
    }

    /** “正在加载更多”占位 */
    val loadMoreContent: @Composable LazyItemScope.() -> Unit = {
        progressIndicator()
    }

}
