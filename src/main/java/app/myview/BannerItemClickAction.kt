/*
 * Callback for one banner page: each click looks up the item at its page index from the banner
 * state and passes it, with the context, to the handler.
 */
package app.myview

import login.usecase.BannerClickHandler
import android.content.Context
import androidx.compose.runtime.State
import com.hh.emo.lib.res.main.MyBannerItemResDto

internal class BannerItemClickAction(
    private val handler: BannerClickHandler,
    private val context: Context,
    private val page: Int,
    private val banners: State<List<MyBannerItemResDto>?>,
) : () -> Unit {
    override fun invoke() {
        handler.onMyBannerClick(
            context,
            ContentLambda.getItems(banners)[page]
        )
    }
}
