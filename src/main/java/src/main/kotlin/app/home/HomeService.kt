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
     * The active tab's list; each element pairs two HomeItemDto values rather than holding single items.
     */
    val homeItems : g_2<g1_2<Pair<HomeItemDto,HomeItemDto?>>>

    val tabItems : g_2<List<BaseHomeTabItemVoDto>>

    fun observeCount(): a0_2<Int>

    /**
     * The paged list of the label tab at tabIndex (kept per index), each element a row of two
     * HomeItemDto values, the second missing at the end of an odd count.
     */
    fun loadHomeItemsPage(tabIndex: Int, tab: String): g_2<g1_2<Pair<HomeItemDto, HomeItemDto?>>>

    fun loadBanners(tabIndex: Int, tab: String): g_2<List<HomeBannerItemResDto>>

    fun openPage(context: Context, userId: String)

    fun observeRefresh(): g_2<Unit>

    fun refresh()
}
