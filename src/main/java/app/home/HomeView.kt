package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.modifier.clickableArea
import app.service2.UserService
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.hh.emo.R
import com.hh.emo.home.module.home.domain.ActiveHomeTabItemVoDto
import com.hh.emo.home.module.home.domain.BaseHomeTabItemVoDto
import com.hh.emo.home.module.home.domain.HomeTabItemVoDto
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import home.view.HomeHeaderLayout
import home.view.HomeItemList
import home.view.LoadingIndicator
import home.view.HomeViewModelDelegate

/**
 * The Home tab: the label tabs with the search entry, and one page per tab. The first tab lists
 * the active streamers, each label tab its banners and its streamers, two to a row.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun HomeView() {
    val context = LocalContext.current
    val viewModel: HomeViewModelDelegate = viewModel()
    val userInfoState = ServiceManager.requiredGet(UserService::class.java)
        .userInfoObservableDto
        .collectAsState(initial = null)
    val tabItems = viewModel.tabItems.collectAsState(initial = emptyList())
    // observeCount() holds the selected tab's index: a tab tap writes it, and so does a swipe.
    val tabSelectedIndex = viewModel.observeCount().collectAsState(initial = 0)
    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(R.drawable.home_main_bg1),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(1.4312977f),
        )
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            Spacer(modifier = Modifier.height(12.dp))
            HomeHeaderLayout(
                content = { positions ->
                    positions.getOrNull(tabSelectedIndex.value)?.let {
                        LoadingIndicator(Modifier.tabIndicatorOffset(it))
                    }
                },
                tabItemList = tabItems,
                tabSelectedIndex = tabSelectedIndex,
                viewModel = viewModel,
                context = context,
            )
            if (tabItems.value.isNotEmpty()) {
                val pagerState = rememberPagerState()
                // A tab tap moves the pager to the selected page
                LaunchedEffect(tabSelectedIndex.value) {
                    if (pagerState.currentPage != tabSelectedIndex.value) {
                        pagerState.scrollToPage(tabSelectedIndex.value)
                    }
                }
                // and a swipe selects the tab of the page it settles on.
                LaunchedEffect(pagerState) {
                    snapshotFlow { pagerState.currentPage }.collect { viewModel.observeCount().value = it }
                }
                HorizontalPager(
                    count = tabItems.value.size,
                    modifier = Modifier.fillMaxSize(),
                    state = pagerState,
                ) { page ->
                    tabItems.value.getOrNull(page)?.let { HomeTabPage(viewModel, page, it, userInfoState) }
                }
            }
        }
    }
}

/**
 * One page of the home pager, chosen by the type of its tab item. The label tab at page n is the
 * server's label n - 1, as the fixed active tab comes first.
 */
@Composable
private fun HomeTabPage(
    viewModel: HomeViewModelDelegate,
    page: Int,
    dto: BaseHomeTabItemVoDto,
    userInfoState: State<UserInfoResDto?>,
) {
    when (dto) {
        is ActiveHomeTabItemVoDto -> {
            val pagingItems = viewModel.homeItems.collectAsLazyPagingItems()
            val listState = rememberLazyListState()
            // After the user topped themselves: back to the first row, and load the list again.
            LaunchedEffect(viewModel) {
                viewModel.observeRefresh().collect {
                    listState.scrollToItem(0, 0)
                    pagingItems.refresh()
                }
            }
            Box(modifier = Modifier.fillMaxSize()) {
                HomeItemList(Modifier.fillMaxSize(), listState, null, pagingItems)
                // Streamers get the rocket that tops them on the list.
                if (userInfoState.value?.isStreamer() == true) {
                    Image(
                        painter = painterResource(R.drawable.emo_res_rocket1),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 12.dp, bottom = 8.dp)
                            .size(60.dp)
                            .clickableArea { viewModel.refresh() },
                    )
                }
            }
        }

        is HomeTabItemVoDto -> {
            val banners = viewModel.loadBanners(page - 1, dto.id).collectAsState(initial = emptyList())
            val pagingItems = viewModel.loadHomeItemsPage(page - 1, dto.id).collectAsLazyPagingItems()
            HomeItemList(Modifier.fillMaxSize(), rememberLazyListState(), banners.value, pagingItems)
        }
    }
}
