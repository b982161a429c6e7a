package usecase

import androidx.paging.PagingData
import app.mvvm.Releasable
import kotlinx.coroutines.flow.Flow

/**
 * 数据层：提供分页数据
 */
interface PagingDataSource<T : Any> : Releasable {

    /**
     * 分页数据流
     */
    fun pagingData(): Flow<PagingData<T>>

}
