/*
 * Callable click handler that hands the tapped banner and the context to the view model.
 */
package home.view

import android.content.Context
import com.hh.emo.lib.res.main.HomeBannerItemResDto

internal class BannerClickAction(
    private val viewModel: HomeViewModelDelegate,
    private val context: Context,
    private val banners: List<HomeBannerItemResDto>,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        // The banner is looked up by index only when the click happens.
        viewModel.onHomeBannerClick(context, banners[index])
    }
}
