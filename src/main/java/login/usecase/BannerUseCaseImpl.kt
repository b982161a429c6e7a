/*
 * Turns a tap on either banner type into navigation by passing its link, link mode and native page
 * name to handleBannerAction, which routes by mode. UiController calls go to commonUseCase.
 */
package login.usecase

import android.content.Context
import route.openRoute
import app.chat.RouteParamHelper
import app.mvvm.BaseUseCase
import app.mvvm.UiController
import com.hh.emo.lib.res.main.HomeBannerItemResDto
import com.hh.emo.lib.res.main.MyBannerItemResDto
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.support.ktx.n_2

class BannerUseCaseImpl(
    private val commonUseCase: UiController
) : BaseUseCase(), UiController by commonUseCase, BannerClickHandler {

    override fun onMyBannerClick(context: Context?, target: MyBannerItemResDto) {
        handleBannerAction(context, target.link, target.linkMode, target.nativePage)
    }

    override fun onHomeBannerClick(context: Context?, target: HomeBannerItemResDto) {
        handleBannerAction(context, target.link, target.linkMode, target.nativePage)
    }

    // linkMode：1 网页，2 路由地址，3 原生页面
    fun handleBannerAction(
        context: Context?,
        link: String?,
        linkMode: Int,
        nativePage: String?
    ) {
        // A null context is replaced by n_2.c(), so every branch below navigates with a non-null
        // context.
        val routeContext = context ?: n_2.c()
        // Modes 1 and 2 return even when link is null, so a null link does nothing.
        if (linkMode == 1) {
            if (link != null) {
                RouteParamHelper.navigate(routeContext, "emoSupport/web", "url", link)
            }
            return
        } else if (linkMode == 2) {
            if (link != null) {
                Router.with(routeContext).url(link).forward()
            }
            return
        }
        // Only mode 3 with a page name gets past here; e.g. "feedback" opens user/feedback, and
        // unknown names do nothing.
        if (linkMode != 3 || nativePage == null) {
            return
        }
        when (nativePage) {
            "shareInvite", "share" -> routeContext.openRoute("home/share")
            "feedback" -> routeContext.openRoute("user/feedback")
        }
    }

    /**
     * Releases the base use case, then the wrapped controller.
     */
    override fun release() {
        super<BaseUseCase>.release()
        commonUseCase.release()
    }
}
