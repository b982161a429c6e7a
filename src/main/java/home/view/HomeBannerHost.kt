/*
 * Entry composable that passes its modifier, list state, banners and paired home items unchanged
 * to TabContentView.
 */
package home.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.hh.emo.lib.res.main.HomeBannerItemResDto
import com.hh.emo.lib.res.main.HomeItemDto

@Composable
fun HomeBannerHost(
    modifier: Modifier,
    refreshState: LazyListState,
    banners: List<HomeBannerItemResDto>,
    homeItems: c4.c_2<Pair<HomeItemDto, HomeItemDto?>>
) {
    TabContentView(modifier, refreshState, banners, homeItems)
}
