/*
 * Provides a Flow of PagingData<T> and is also Releasable.
 */
package usecase

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import app.mvvm.Releasable

interface PagingFlowProvider<T : Any> : Releasable {

    fun pagingFlow(): Flow<PagingData<T>>

}
