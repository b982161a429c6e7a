/*
 * Supplies withdrawal-record pages to the shared list-paging base class.
 */
package app.withdrawal3

import app.service2.AppApi
import com.hh.emo.lib.res.pay.WithdrawalRecordItemResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import usecase.ListPagingUseCase

/**
 * 提现记录 paging 数据用例。
 */
class WithdrawalRecordPagingUseCase : ListPagingUseCase<WithdrawalRecordItemResDto>() {

    /**
     * Passes index and size unchanged to AppApi.getWithdrawalRecord and returns its list as the
     * page.
     */
    override suspend fun loadPage(index: Int, size: Int): List<WithdrawalRecordItemResDto> {
        return ServiceManager.requiredGet(AppApi::class.java).getWithdrawalRecord(index, size)
    }

}
