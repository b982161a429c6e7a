package usecase

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/**
 * The paged list of a [PagingDataSource]'s view objects, drawn as [CommonRefreshViewForDto1]
 * draws a provider's items: pages load as the list scrolls, a failed first load shows the error
 * view, each item is drawn by [itemContent].
 */
@Composable
fun <T : Any> CommonRefreshViewForVo1(
    modifier: Modifier = Modifier,
    viewModel: PagingDataSource<T>,
    itemContent: @Composable LazyItemScope.(index: Int, item: T?) -> Unit,
) {
    val provider = remember(viewModel) {
        object : PagingFlowProvider<T> {
            override fun pagingFlow(): Flow<PagingData<T>> = viewModel.pagingData()
            override fun release() {}
        }
    }
    CommonRefreshViewForDto1(modifier = modifier, vm = provider) { index, item ->
        itemContent(index, item)
    }
}
