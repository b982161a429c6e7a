/*
 * Exposes withdrawal records as a paged flow built from WithdrawalRecordPagingUseCase. UI control
 * is delegated to a controller that is released together with this instance.
 */
package app.withdrawal3

import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import b4.g1_2
import com.hh.emo.lib.res.pay.WithdrawalRecordItemResDto
import mq.g_2
import usecase.CommonBaseUseCase

/**
 * 提现记录用例，负责把分页记录暴露出去。
 */
class WithdrawalRecordViewModel(
    private val uiController: UiController = UiControllerImpl(),
) :
    CommonBaseUseCase(),
    UiController by uiController,
    WithdrawalRecordUseCase {

    /**
     * Created once at construction, so every pagingFlow call returns the same flow.
     */
    private val pages: g_2<g1_2<WithdrawalRecordItemResDto>> =
        WithdrawalRecordPagingUseCase().pagedFlow()

    override fun pagingFlow(): g_2<g1_2<WithdrawalRecordItemResDto>> = pages

    override fun release() {
        super.release()
        uiController.release()
    }

}
