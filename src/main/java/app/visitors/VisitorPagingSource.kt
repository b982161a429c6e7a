/*
 * Each page request looks up AppApi in ServiceManager and returns its visitor list for the given
 * page and page size.
 */
package app.visitors

import app.service2.AppApi
import com.hh.emo.lib.res.user.VisitorItemResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import usecase.ListPagingUseCase

/**
 * Loads visitor pages through the app API service.
 */
internal class VisitorPagingSource : ListPagingUseCase<VisitorItemResDto>() {
    override suspend fun loadPage(page: Int, pageSize: Int): List<VisitorItemResDto> {
        // ServiceManager is queried again on every page load.
        return ServiceManager.requiredGet(AppApi::class.java).getVisitorList(page, pageSize)
    }
}
