/*
 * Feeds follower pages into the shared ListPagingUseCase machinery by requesting each page number
 * and size from the AppApi service.
 */
package fans

import com.hh.emo.lib.res.user.FollowOrFansItemResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import app.service2.AppApi
import usecase.ListPagingUseCase

class FansListFetcher : ListPagingUseCase<FollowOrFansItemResDto>() {
    override suspend fun loadPage(page: Int, pageSize: Int) =
        ServiceManager.requiredGet(AppApi::class.java).getFansList(page, pageSize)
}
