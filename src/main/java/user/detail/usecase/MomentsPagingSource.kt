/*
 * Pages the user's moments by passing each page and page size straight to AppApi.getUserMoments,
 * reading the use case's user id again on every load.
 */
package user.detail.usecase

import com.xiaojinzi.component.impl.service.ServiceManager
import app.service2.AppApi
import com.hh.emo.lib.res.main.StateDto
import usecase.ListPagingUseCase

class MomentsPagingSource(val useCase: UserDetailUseCaseImpl) : ListPagingUseCase<StateDto>() {
    override suspend fun loadPage(page: Int, pageSize: Int) =
        ServiceManager.requiredGet(AppApi::class.java).getUserMoments(
            userId = useCase.getUserId().value,
            page = page,
            pageSize = pageSize
        )
}
