package emo.base.view

import app.mvvm.BaseViewModel
import b4.g1_2
import c0.c1_2
import com.hh.emo.base.view.compose.EmoStateVo
import followstate.FollowStateService
import followstate.FollowStateUseCaseImpl
import jq.p0_2
import kotlinx.coroutines.flow.Flow
import usecase.PagingDataSource

class FollowStateViewModel(

) : BaseViewModel(), FollowStateService by FollowStateUseCaseImpl(), PagingDataSource<EmoStateVo> {

    /**
     * Built once when the view model is constructed, so every dataListObservableVo caller receives
     * this same flow instance.
     */
    private val stateFlow: Flow<g1_2<EmoStateVo>> = c1_2.G(
        MappedStateFlow(
            upstream = this.pagingFlow()
        ),
        p0_2.b
    )

    override fun dataListObservableVo(): Flow<g1_2<EmoStateVo>> {
        return stateFlow
    }

}
