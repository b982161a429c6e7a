package app.home

import android.content.Context
import b4.g1_2
import com.hh.emo.home.module.home.domain.BaseHomeTabItemVoDto
import com.hh.emo.lib.res.main.HomeBannerItemResDto
import com.hh.emo.lib.res.main.HomeItemDto
import com.xiaojinzi.support.ktx.a0_2
import login.usecase.BannerClickHandler
import app.mvvm.UiController
import mq.g_2
import usecase.PagingStateUseCase

interface HomeService: PagingStateUseCase, UiController, BannerClickHandler {
    /**
     * Each element pairs two HomeItemDto values rather than holding single items.
     */
    val homeItems : g_2<g1_2<Pair<HomeItemDto,HomeItemDto>>>

    val tabItems : g_2<List<BaseHomeTabItemVoDto>>

    fun observeCount(): a0_2<Int>

    /**
     * Pages are requested by number within the named tab, and each element is a pair of
     * HomeItemDto values.
     */
    fun loadHomeItemsPage(pageNum: Int, tabName: String): g_2<g1_2<Pair<HomeItemDto, HomeItemDto>>>

    fun loadBanners(count: Int, type: String): g_2<List<HomeBannerItemResDto>>

    fun openPage(context: Context, path: String)

    fun observeRefresh(): g_2<Unit>

    fun refresh()
}
