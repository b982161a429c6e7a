/*
 * Supplies the follow list as paging data by wrapping the raw DTO paging flow from pagingFlow() in
 * the relation-mapping flow.
 */
package app.chat.follow

import androidx.paging.PagingData
import com.hh.emo.user.module.chat_friend.module.FollowOrFansVo
import app.follow2.FollowUseCase
import app.follow2.FollowUseCaseImpl
import app.mvvm.BaseViewModel
import kotlinx.coroutines.flow.Flow
import usecase.PagingDataSource

class FollowViewModel :
    BaseViewModel(),
    FollowUseCase by FollowUseCaseImpl(),
    PagingDataSource<FollowOrFansVo> {

    /**
     * Built once at construction, so every pagingData() call returns the same wrapped flow
     * instance.
     */
    private val pagingFlow = FollowPagingFlow(pagingFlow())

    override fun pagingData(): Flow<PagingData<FollowOrFansVo>> {
        return pagingFlow
    }

}
