/*
 * Draws one pager page as a cropped image loaded from the banner's url, filling the page and
 * forwarding taps through BannerClickAction to the view model.
 */
package home.view

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.hh.emo.lib.res.main.HomeBannerItemResDto
import coil.compose.AsyncImage
import androidx.compose.ui.layout.ContentScale

@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun PagerScope.BannerPageContent(
    banners: List<HomeBannerItemResDto>,
    viewModel: HomeViewModelDelegate,
    context: Context,
    index: Int
) {
    // The index comes from the pager, whose count is banners.size, so banners[index] stays in
    // range while the list is unchanged.
    AsyncImage(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                onClick = BannerClickAction(
                    viewModel = viewModel,
                    context = context,
                    banners = banners,
                    index = index
                )
            ),
        model = banners[index].url,
        contentDescription = null,
        contentScale = ContentScale.Crop,
    )
}
