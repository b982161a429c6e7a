/*
 * Feeds ListPagingUseCase with consumption records by fetching each requested page from AppApi.
 */
package user.consumption

import app.service2.AppApi
import com.hh.emo.lib.res.user.ConsumptionRecordResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import usecase.ListPagingUseCase

/**
 * 消费记录分页数据源
 */
class ConsumptionRecordPagingSource : ListPagingUseCase<ConsumptionRecordResDto>() {
    override suspend fun loadPage(
        pageNumber: Int,
        loadSize: Int
    ): List<ConsumptionRecordResDto> {
        // The service is looked up on every load, and the page number and load size are passed
        // through unchanged.
        return ServiceManager.requiredGet(AppApi::class.java).getConsumptionRecords(
            page = pageNumber, size = loadSize
        )
    }
}
