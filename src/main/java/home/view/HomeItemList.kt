package home.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemsIndexed
import com.hh.emo.lib.res.main.HomeBannerItemResDto
import com.hh.emo.lib.res.main.HomeItemDto

/**
 * A home page's list: the banners (when there are any) above the rows of two streamers.
 */
@Composable
fun HomeItemList(
    modifier: Modifier = Modifier,
    listState: LazyListState? = null,
    banners: List<HomeBannerItemResDto>? = null,
    pagingItems: LazyPagingItems<Pair<HomeItemDto, HomeItemDto?>>,
) {
    val context = LocalContext.current
    // The same view model as the Home tab's, so clicks reach it.
    val viewModel: HomeViewModelDelegate = viewModel()
    LazyColumn(modifier = modifier, state = listState ?: rememberLazyListState()) {
        if (!banners.isNullOrEmpty()) {
            item {
                Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
                    HomeBannerContent(banners, viewModel, context)
                }
            }
        }
        itemsIndexed(pagingItems) { _, itemPair ->
            HomeRefreshContent(viewModel, context, itemPair)
        }
    }
}
