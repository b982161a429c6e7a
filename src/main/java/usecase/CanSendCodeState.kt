package usecase

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/** A source of paged items that [CommonPagingUseCase] (the composable) lists. */
interface CanSendCodeState<T : Any> {

    /** The paged items. */
    fun dataList(): Flow<PagingData<T>>
}
