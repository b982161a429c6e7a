/*
 * Feeds the paging base class by fetching each requested page and page size of square moments from
 * the AppApi service that ServiceManager returns.
 */
package square.state

import app.service2.AppApi
import com.hh.emo.lib.res.main.StateDto
import com.xiaojinzi.component.impl.service.ServiceManager
import usecase.ListPagingUseCase

class SquareMomentsSource : ListPagingUseCase<StateDto>() {

    override suspend fun loadPage(page: Int, pageSize: Int) =
        ServiceManager.requiredGet(AppApi::class.java).getSquareMoments(page = page, pageSize = pageSize)

}
