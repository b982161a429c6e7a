/*
 * Builds the home banner carousel: a clipped box holding a horizontal pager of banner images, an
 * auto-scroll effect, and a row of dot indicators overlaid at the bottom. One pager state is
 * shared by all three, so the scroll coroutine moves the pages and the dots read currentPage to
 * highlight the visible one.
 */
package home.view

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.hh.emo.lib.res.main.HomeBannerItemResDto
import theme.BannerIndicatorColor

@OptIn(ExperimentalPagerApi::class)
@Composable
fun LazyItemScope.HomeBannerContent(
    banners: List<HomeBannerItemResDto>,
    viewModel: HomeViewModelDelegate,
    context: Context
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(MaterialTheme.shapes.small),
        contentAlignment = Alignment.TopCenter
    ) {
        // Remembered across recompositions; keying the effect below on it keeps a single scroll
        // loop running, which is cancelled when the banner leaves composition.
        val pagerState = rememberPagerState()
        // 每6秒自动翻到下一页
        LaunchedEffect(pagerState) {
            autoScrollCoroutine(pagerState)
        }
        // Width-to-height ratio: a banner 351dp wide is 80dp tall.
        val aspectRatio = 4.3875f
        HorizontalPager(
            count = banners.size,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratio = aspectRatio),
            state = pagerState,
        ) { index ->
            BannerPageContent(banners, viewModel, context, index)
        }
        // 圆点指示器
        Box(
            modifier = Modifier
                .matchParentSize()
                .padding(bottom = 4.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Dots are 4dp circles with 4dp spacers between them, so three banners give a row 20dp
            // wide.
            Row(
                modifier = Modifier.wrapContentHeight()
            ) {
                repeat(banners.size) { iteration ->
                    if(iteration!=0) {
                        Spacer(Modifier.width(4.dp))
                    }
                    // Reading currentPage here makes the dots recompose as the page changes,
                    // whether by swipe or by auto-scroll.
                    val color = if (pagerState.currentPage == iteration) {
                        Color.White // 当前页码指示器颜色
                    } else {
                        BannerIndicatorColor // 其他页码指示器颜色
                    }
                    Box(
                        modifier = Modifier
                            .size(4.dp)
                            .clip(CircleShape)
                            .background(color)
                    )
                }
            }
        }
    }
}
