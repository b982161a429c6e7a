/*
 * Loads invited users page by page from AppApi.
 */
package user.invite

import com.hh.emo.lib.res.user.InviteUserItemResDto

import app.service2.AppApi
import com.xiaojinzi.component.impl.service.ServiceManager
import usecase.ListPagingUseCase

class InviteUserPagingSource : ListPagingUseCase<InviteUserItemResDto>() {

    /**
     * The requested page number and load size go unchanged to the API as page and pageSize.
     */
    override suspend fun loadPage(
        pageNumber: Int,
        loadSize: Int
    ) = ServiceManager.requiredGet(AppApi::class.java).getInviteUserList(
        page = pageNumber,
        pageSize = loadSize
    )

}
