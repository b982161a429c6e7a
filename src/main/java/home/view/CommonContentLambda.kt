/*
 * Returns a composable lambda that draws the home content for a HomeViewModel. It collects the
 * selected tab index and the tab list, and shows an empty view when there are no tabs. Otherwise
 * it draws a header image, a scrollable tab row and a horizontal pager with one TabContentView per
 * tab. Selection is kept in sync both ways: a tab tap calls vm.selectTab, the new index scrolls
 * the pager, and a swipe reports the pager's current page back through selectTab.
 */
@file:Suppress("DEPRECATION_ERROR")

package home.view

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.hh.emo.R
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.support.ktx.resolveText
import theme.NoRippleTheme
import widget.EmptyView

/**
 * 首页内容的绘制
 * tab 栏和每个 tab 页
 * @param context Context
 * @param userInfoState 用户信息
 * @return BoxScope.(HomeViewModel) -> Unit
 */
@OptIn(ExperimentalPagerApi::class)
fun CommonContentLambda(
    context: Context,
    userInfoState: State<UserInfoResDto?>,
): @Composable BoxScope.(vm: HomeViewModel) -> Unit = { vm ->
    val selectedTabIndex by vm.selectedTabIndexObservableDto.collectAsState(initial = 0)
    val tabItems by vm.tabUseCase.tabListObservableDto.collectAsState(initial = emptyList())
    if (tabItems.isEmpty()) {
        //如果没用tab页就不显示
        EmptyView(modifier = Modifier.fillMaxSize())
    } else {
        // The pager starts at page 0, which matches the initial selected index of 0.
        val pagerState = rememberPagerState()
        // When the selection changes from outside the pager, such as a tab tap, scroll the pager
        // to it. Keyed on selectedTabIndex, the effect restarts each time the selection changes.
        if (pagerState.currentPage != selectedTabIndex) {
            LaunchedEffect(selectedTabIndex) {
                // scrollToPage jumps straight to the page without animating.
                pagerState.scrollToPage(selectedTabIndex)
            }
        }
        // The indicator is placed at the TabPosition of the selected tab.
        val tabIndicator: @Composable (List<TabPosition>) -> Unit = { tabPositions ->
            LoadingIndicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
            )
        }
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Drawn first, the image sits behind the column, full width, with its height set by
            // the fixed aspect ratio.
            Image(
                painter = painterResource(R.drawable.home_main_bg1),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.4312977f),
            )
            // statusBarsPadding keeps the tab row below the status bar.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .padding(horizontal = 0.dp, vertical = 0.dp),
            ) {
                Spacer(modifier = Modifier.height(12.dp))
                // Tabs use NoRippleTheme, so tapping a tab shows no ripple.
                CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                    ScrollableTabRow(
                        selectedTabIndex = selectedTabIndex,
                        indicator = tabIndicator,
                    ) {
                        // Each tab passes its own position to selectTab when tapped.
                        tabItems.forEachIndexed { index, item ->
                            Tab(
                                selected = index == selectedTabIndex,
                                onClick = {
                                    vm.selectTab(index)
                                },
                            ) {
                                Text(text = resolveText(item.name, context))
                            }
                        }
                    }
                }
                // 翻页后同步选中的 tab
                LaunchedEffect(pagerState) {
                    // snapshotFlow emits currentPage, starting with the initial 0, and then each
                    // time it changes. A swipe from page 0 to page 2 calls selectTab(2); once the
                    // index becomes 2 the pager already matches, so no scroll effect is launched.
                    snapshotFlow { pagerState.currentPage }
                        .collect {
                            vm.selectTab(it)
                        }
                }
                // There is one page per tab, and each page shows that tab's itemList.
                HorizontalPager(
                    count = tabItems.size,
                    modifier = Modifier.fillMaxSize(),
                    state = pagerState,
                ) { page ->
                    TabContentView(
                        modifier = Modifier.fillMaxSize(),
                        list = tabItems[page].itemList,
                    )
                }
            }
        }
    }
}
