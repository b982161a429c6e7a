package user.consumption

import androidx.paging.PagingData
import app.mvvm.BaseUseCase
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import com.hh.emo.lib.res.user.ConsumptionRecordResDto
import kotlinx.coroutines.flow.Flow

/**
 * 消费记录 ViewModel
 */
class ConsumptionRecordViewModel(
    private val uiController: UiController = UiControllerImpl(),
) : BaseUseCase(),
    UiController by uiController,
    ConsumptionRecordContract {

    /**
     * Created once per view model, so every pagingFlow() call returns this same flow.
     */
    private val recordsFlow =
        ConsumptionRecordPagingSource().pagedFlow()

    override fun pagingFlow(): Flow<PagingData<ConsumptionRecordResDto>> = recordsFlow

    /**
     * Releases base resources before the delegated controller.
     */
    override fun release() {
        super<BaseUseCase>.release()
        uiController.release()
    }
}
