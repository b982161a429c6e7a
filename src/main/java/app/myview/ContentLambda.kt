/*
 * Wraps the page body as a callable object that holds the role flags, the user state and a
 * context, so the caller can invoke it with a BoxScope and the view model. Invoking it collects
 * the view model's banner list and passes everything to VipBannerContent on a full-size surface.
 */
package app.myview

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.hh.emo.lib.res.main.MyBannerItemResDto
import com.hh.emo.lib.res.user.UserInfoResDto
import app.colors.AppColors

class ContentLambda(
    private val isAnchor: Boolean,
    private val currentInfo: State<UserInfoResDto?>,
    private val context: Context,
    private val isUser: Boolean,
) {
    @Composable
    operator fun invoke(boxScope: BoxScope, pageViewModel: MyPageViewModel) {
        with(boxScope) {
            // Starts from an empty list, so the first frame has no banners instead of a null
            // value.
            val imageBanners = pageViewModel.bannerList.collectAsState(initial = listOf())
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = AppColors.surfaceBackground,
            ) {
                VipBannerContent(
                    isAnchor,
                    currentInfo,
                    context,
                    isUser,
                    imageBanners,
                    pageViewModel
                )
            }
        }
    }

    /**
     * getItems turns a null banner value into an empty list; for example, null gives an empty list
     * and a two-item list comes back unchanged.
     */
    companion object {
        /** The banners shown, none until the first list arrives. */
        fun getItems(banners: State<List<MyBannerItemResDto>?>): List<MyBannerItemResDto> = banners.value.orEmpty()
    }
}
