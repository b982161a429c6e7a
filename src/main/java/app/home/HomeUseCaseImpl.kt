/*
 * Drives the home screen: initData builds the tab list once, and the screen then reads paged item
 * rows and banner lists for each tab. It also handles opening a user page and pinning the current
 * user to the top. Toasts and finish events go through viewDelegate. Banner clicks go to
 * dataDelegate, which by default is built from that same viewDelegate. Paging and banner flows are
 * kept in two maps keyed by tab index, so repeated requests for one tab return the same Flow.
 */
package app.home

import android.content.Context
import androidx.paging.PagingData
import com.hh.emo.R
import com.hh.emo.home.module.home.domain.ActiveHomeTabItemVoDto
import com.hh.emo.home.module.home.domain.BaseHomeTabItemVoDto
import com.hh.emo.home.module.home.domain.HomeTabItemVoDto
import com.hh.emo.lib.res.main.HomeBannerItemResDto
import com.hh.emo.lib.res.main.HomeItemDto
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.e0_2
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.w_2
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import usecase.CommonBaseUseCase
import usecase.ListPagingUseCase
import login.usecase.BannerClickHandler
import login.usecase.BannerUseCaseImpl
import app.service2.AppApi
import app.service2.AppCacheService
import app.service2.UserService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 首页的页面逻辑处理
 */
class HomeUseCaseImpl(
    private val viewDelegate: UiController = UiControllerImpl(),
    private val dataDelegate: BannerClickHandler = BannerUseCaseImpl(viewDelegate)
) : CommonBaseUseCase(),
    UiController by viewDelegate,
    BannerClickHandler by dataDelegate,
    HomeService {
    
    /**
     * Holds the tab list exposed through tabItems; it stays empty until initData assigns it.
     */
    private val tabsLiveData: b0_2<List<BaseHomeTabItemVoDto>> = h0_2.a(listOf(), false)
    /**
     * Exposed through observeCount and starts at 0.
     */
    private val _badgeCount: b0_2<Int> = h0_2.a(0, false)
    /**
     * Emitted after a successful pin in refresh; observers receive it through observeRefresh.
     */
    private val _scrollToTopEvent: MutableSharedFlow<Unit> = e0_2.a()
    
    // 缓存为标签页提供数据的 Flow
    private val pagingCache = mutableMapOf<Int, Flow<PagingData<Pair<HomeItemDto, HomeItemDto?>>>>()
    // 缓存为标签页提供 Banner 数据的 Flow
    private val bannerCache = mutableMapOf<Int, Flow<List<HomeBannerItemResDto>>>()
    
    // 每次请求两倍数量, 两两组成一行
    private class HomeListLoader(private val tab: String) : ListPagingUseCase<Pair<HomeItemDto, HomeItemDto?>>() {
        // Requests pageSize * 2 items and pairs them into rows. For example, pageSize 10 asks for
        // 20 items and gives 10 rows, while 7 returned items give 4 rows, the last with a null
        // second slot.
        override suspend fun loadPage(pageIndex: Int, pageSize: Int): List<Pair<HomeItemDto, HomeItemDto?>> {
            val rawList =
                ServiceManager.requiredGet(AppApi::class.java).getHomeList(tab, pageIndex, pageSize * 2)
            return rawList.chunked(2).map { chunk ->
                Pair(chunk[0], chunk.getOrNull(1))
            }
        }
    }
    
    /**
     * 使用分页 UseCase 创建 Flow
     */
    private val homeItemsFlow: Flow<PagingData<Pair<HomeItemDto, HomeItemDto?>>> = HomeTabUseCase().pagedFlow()
    
    /**
     * Exposes tabsLiveData only as a Flow, so callers cannot assign the tab list through this
     * property.
     */
    override val tabItems: Flow<List<BaseHomeTabItemVoDto>> get() = tabsLiveData
    
    override fun observeCount(): a0_2<Int> = _badgeCount
    
    override val homeItems: Flow<PagingData<Pair<HomeItemDto, HomeItemDto?>>> get() = homeItemsFlow
    
    // 加载 Home Banner 数据
    override fun loadBanners(tabIndex: Int, tab: String): Flow<List<HomeBannerItemResDto>> =
        bannerCache.getOrPut(tabIndex) {
            // getOrPut keeps one cold flow per tab index, so a different tab string passed later
            // for the same index is ignored, and each new collection repeats the request.
            flow {
                try {
                    val res = ServiceManager.requiredGet(AppApi::class.java).getBannerList(tab)
                    emit(res)
                } catch (e: Exception) {
                    // On failure the flow completes without emitting, so collectors get no banner
                    // list instead of an error.
                    e.printStackTrace()
                }
            }
        }
    
    /**
     * As with loadBanners, the first call for a tabIndex creates the pager and later calls reuse
     * it, whatever tab they pass.
     */
    override fun loadHomeItemsPage(
        tabIndex: Int,
        tab: String
    ): Flow<PagingData<Pair<HomeItemDto, HomeItemDto?>>> = pagingCache.getOrPut(tabIndex) {
        HomeListLoader(tab).pagedFlow()
    }
    
    override fun observeRefresh(): Flow<Unit> = _scrollToTopEvent
    
    /**
     * Forwarded explicitly to viewDelegate, the same object used for the UiController delegation.
     */
    override val finishEvents: Flow<Unit> get() = viewDelegate.finishEvents
    
    override fun openPage(context: Context, userId: String) {
        // Runs on scope so the call returns at once; the route receives userId as a string extra.
        scope.launch(r_2()) {
            w_2.a("openPage, userId = $userId", "HomeUseCase")
            Router.with(context).hostAndPath("user/detail").putString("userId", userId).forward()
        }
    }
    
    override fun refresh() {
        // If the cached anchor permissions are null or contain no entry with code "top", a toast
        // is shown and nothing is requested.
        scope.launch(r_2()) {
            // 首先获取当前用户置顶权限
            ServiceManager.requiredGet(AppCacheService::class.java).anchorPermissionsObservableDto.first()
                ?.firstOrNull { it.code == "top" } ?: run {
                viewDelegate.showToastRes(R.string.res_str_tip91)
                return@launch
            }
            
            // 链式请求
            blockingExecuteJobWithLoading {
                // Without a user, or when the user is not a streamer, the block returns before
                // calling top, so no event or toast follows.
                val curUserInfo = ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.firstOrNull()
                    ?.takeIf { it.isStreamer() }
                    ?: return@blockingExecuteJobWithLoading
                ServiceManager.requiredGet(AppApi::class.java).top(curUserInfo.userId)
                // This line is reached only after top returns without throwing, so observers act
                // only on a successful pin.
                _scrollToTopEvent.emit(Unit)
                viewDelegate.showToastRes(R.string.res_str_desc167, 0)
            }
        }
    }
    
    /**
     * The fixed active tab always comes first, followed by one HomeTabItemVoDto per server tab in
     * server order; if getHomeTabList throws, tabsLiveData keeps its previous value.
     */
    override suspend fun initData() {
        // 构建标签页
        val tabList = buildList {
            add(ActiveHomeTabItemVoDto())
            addAll(ServiceManager.requiredGet(AppApi::class.java).getHomeTabList().map {
                HomeTabItemVoDto(it.id, it.name)
            })
        }
        tabsLiveData.value = tabList
    }
    
    /**
     * Calls the base release first, then releases both delegates.
     */
    override fun release() {
        super.release()
        viewDelegate.release()
        dataDelegate.release()
    }
    
}
