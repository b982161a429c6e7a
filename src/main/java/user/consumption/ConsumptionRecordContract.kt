/*
 * The consumption-record screen contract. It is releasable, forwards UI control and supplies paged
 * ConsumptionRecordResDto data through PagingFlowProvider.
 */
package user.consumption

import app.mvvm.Releasable
import app.mvvm.UiController
import com.hh.emo.lib.res.user.ConsumptionRecordResDto
import usecase.PagingFlowProvider

interface ConsumptionRecordContract : Releasable, UiController,PagingFlowProvider<ConsumptionRecordResDto>
