/*
 * Supplies pages of followed users to ListPagingUseCase by passing each page number and page size
 * to the AppApi service's getFollowList.
 */
package app.follow2

import app.service2.AppApi
import com.hh.emo.lib.res.user.FollowOrFansItemResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import usecase.ListPagingUseCase

/**
 * 关注的用户列表数据的数据源
 */
class FollowListSource : ListPagingUseCase<FollowOrFansItemResDto>() {
    override suspend fun loadPage(
        page: Int,
        pageSize: Int
    ) = ServiceManager.requiredGet(AppApi::class.java).getFollowList(page, pageSize)
}
