package app.home

import app.service2.AppApi
import app.service2.MainApi
import com.hh.emo.lib.res.main.HomeItemDto
import com.xiaojinzi.component.impl.service.ServiceManager
import usecase.ListPagingUseCase

class HomeTabUseCase : ListPagingUseCase<Pair<HomeItemDto,HomeItemDto?>>() {

    override suspend fun loadPage(pageNum: Int, pageSize: Int): List<Pair<HomeItemDto,HomeItemDto?>> {
        // Looked up through ServiceManager on every page load instead of being cached.
        val mainService: MainApi = ServiceManager.requiredGet(AppApi::class.java)
        // Each entry holds two items, so twice the page size is requested
        val resultList = mainService.getHomeActiveList(pageNum, pageSize * 2)
        // Each chunk of two becomes one pair; an odd count leaves the last second item null.
        return resultList.chunked(2).map {
            Pair(it[0], it.getOrNull(1))
        }
    }
}
