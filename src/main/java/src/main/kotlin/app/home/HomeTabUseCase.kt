package app.home

import app.service2.AppApi
import app.service2.MainApi
import com.hh.emo.lib.res.main.HomeItemDto
import com.xiaojinzi.component.impl.service.ServiceManager
import np.F
import np.y
import usecase.ListPagingUseCase

class HomeTabUseCase : ListPagingUseCase<Pair<HomeItemDto,HomeItemDto>>() {

    override suspend fun loadPage(pageNum: Int, pageSize: Int): List<Pair<HomeItemDto,HomeItemDto>> {
        // Looked up through ServiceManager on every page load instead of being cached.
        val mainService: MainApi = ServiceManager.requiredGet(AppApi::class.java)
        // Each entry holds two items, so twice the page size is requested
        val resultList = mainService.getHomeActiveList(pageNum, pageSize * 2)
        // Each inner list becomes one pair, with element 0 first and element 1 second.
        return resultList.y().map {
            Pair(it[0], it.F(1))
        }
    }
}
