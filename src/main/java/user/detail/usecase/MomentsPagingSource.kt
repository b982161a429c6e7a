package user.detail.usecase

import com.xiaojinzi.component.impl.service.ServiceManager
import app.service2.AppApi
import usecase.ListPagingUseCase

class MomentsPagingSource(val useCase: UserDetailUseCaseImpl) : ListPagingUseCase() {
    /**
     * The user id is read on every page load, so each page uses the current id.
     */
    override suspend fun loadPage(page: Int, pageSize: Int) =
        ServiceManager.requiredGet(AppApi::class.java).getUserMoments(
            userId = useCase.userId.value,
            page = page,
            pageSize = pageSize
        )
}
