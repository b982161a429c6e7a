/*
 * Draws one pager page as a full-size banner image clipped to the theme's medium shape. The image
 * comes from the banner list at the page index. A tap goes through BannerItemClickAction, which
 * reports that same item to the handler.
 */
package app.myview

import login.usecase.BannerClickHandler
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.dialog.ui.loadImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.hh.emo.lib.res.main.MyBannerItemResDto

@OptIn(ExperimentalPagerApi::class)
@Composable
fun PagerScope.BannerPage(
    page: Int,
    handler: BannerClickHandler,
    context: Context,
    banners: State<List<MyBannerItemResDto>?>
) {
    loadImage(
        modifier = Modifier
            .fillMaxSize()
            .clip(MaterialTheme.shapes.medium)
            .clickable(
                onClick = BannerItemClickAction(
                    handler = handler,
                    context = context,
                    page = page,
                    banners = banners
                )
            ),
        data = ContentLambda.getItems(banners)[page].image
    )
}
