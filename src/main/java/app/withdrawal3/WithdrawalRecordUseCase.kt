/*
 * Contract for the withdrawal-record screen: paging state, UI control and a flow of paged records.
 */
package app.withdrawal3

import app.mvvm.UiController
import com.hh.emo.lib.res.pay.WithdrawalRecordItemResDto
import usecase.PagingFlowProvider
import usecase.PagingStateUseCase

interface WithdrawalRecordUseCase :
    PagingStateUseCase,
    UiController,
    PagingFlowProvider<WithdrawalRecordItemResDto>
