/*
 * Feeds invite records to the paging base class, fetching each requested page from the app API.
 */
package invite

import app.service2.AppApi
import com.hh.emo.lib.res.user.ShareInviteRecordResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import usecase.ListPagingUseCase

class InviteRecordDataSource : ListPagingUseCase<ShareInviteRecordResDto>() {
    override suspend fun loadPage(page: Int, pageSize: Int): List<ShareInviteRecordResDto> {
        // The service is looked up again on each page load.
        return ServiceManager.requiredGet(AppApi::class.java).getInviteRecordList(page, pageSize)
    }
}
