package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.service2.UserService
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import home.view.HomeHeaderLayout
import home.view.HomeTabPageContent
import home.view.HomeTabSelectionEffect
import home.view.HomeViewModelDelegate
import home.view.ScrollToIndexEffect
import home.view.TabIndicatorLambda

/**
 * The Home tab, hosting the first commit's pieces of its page: the label tabs with the search entry
 * ([HomeHeaderLayout], the indicator drawn by [TabIndicatorLambda]) and one page per tab
 * ([HomeTabPageContent]: the active streamers with the rocket, or a label's banners and streamers,
 * two to a row). A tab tap scrolls the pager ([ScrollToIndexEffect]); a swipe selects the tab of
 * the page it settles on ([HomeTabSelectionEffect]).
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
    // opaque, as the tab pages are stacked and the selected one raised
    Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
        Image(
            painter = painterResource(R.drawable.home_main_bg1),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(1.4312977f),
        )
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            Spacer(modifier = Modifier.height(12.dp))
            HomeHeaderLayout(
                content = { positions ->
                    // no indicator before the tabs are there
                    if (tabSelectedIndex.value < positions.size) {
                        TabIndicatorLambda(tabSelectedIndex).invoke(positions, currentComposer, 0)
                    }
                },
                tabItemList = tabItems,
                tabSelectedIndex = tabSelectedIndex,
                viewModel = viewModel,
                context = context,
            )
            if (tabItems.value.isNotEmpty()) {
                val pagerState = rememberPagerState()
                LaunchedEffect(tabSelectedIndex.value, ScrollToIndexEffect(pagerState, tabSelectedIndex))
                LaunchedEffect(pagerState, HomeTabSelectionEffect(pagerState, viewModel))
                val pageContent = HomeTabPageContent(viewModel, pagerState, tabItems, userInfoState)
                HorizontalPager(
                    count = tabItems.value.size,
                    modifier = Modifier.fillMaxSize(),
                    state = pagerState,
                ) { page ->
                    pageContent.invoke(this, page, currentComposer, 0)
                }
            }
        }
    }
}
