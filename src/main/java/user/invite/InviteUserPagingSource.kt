package user.invite

import app.service2.AppApi
import com.xiaojinzi.component.impl.service.ServiceManager
import usecase.ListPagingUseCase

class InviteUserPagingSource : ListPagingUseCase() {

    /**
     * Page number and size go unchanged to the invite list request.
     */
    override suspend fun loadPage(
        pageNumber: Int,
        pageSize: Int
    ) = ServiceManager.requiredGet(AppApi::class.java).getInviteUserList(
        page = pageNumber,
        pageSize = pageSize
    )

}
