/*
 * Exposes a delegated service's paging flow, mapped to EmoStateVo, as paging data, and passes
 * release on to that delegate.
 */
package emo.base.view

import androidx.paging.PagingData
import app.mvvm.BaseViewModel
import com.hh.emo.base.view.compose.EmoStateVo
import followstate.FollowStateService
import followstate.FollowStateUseCaseImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import usecase.PagingDataSource

class FollowStateViewModel(
    val delegate: FollowStateService = FollowStateUseCaseImpl(),
) : BaseViewModel(), FollowStateService by delegate, PagingDataSource<EmoStateVo> {

    /**
     * Built once per instance, so every pagingData call returns the same flow; flowOn moves
     * upstream collection and mapping onto Dispatchers.Default.
     */
    private val stateFlow: Flow<PagingData<EmoStateVo>> = MappedStateFlow(this.pagingFlow())
        .flowOn(Dispatchers.Default)

    override fun pagingData(): Flow<PagingData<EmoStateVo>> {
        return stateFlow
    }

    override fun release() {
        delegate.release()
    }

}
