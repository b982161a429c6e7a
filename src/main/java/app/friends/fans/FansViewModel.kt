/*
 * Exposes the fans list as paged view objects. The paging flow from the delegated FansUseCaseImpl
 * is mapped item by item into FollowOrFansVo and served through pagingData().
 */
package app.friends.fans

import androidx.paging.PagingData
import androidx.paging.map
import app.follow.FollowRelation
import app.mvvm.BaseViewModel
import com.hh.emo.user.module.chat_friend.module.FollowOrFansVo
import fans.FansActions
import fans.FansUseCaseImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import usecase.PagingDataSource

class FansViewModel : BaseViewModel(), FansActions by FansUseCaseImpl(), PagingDataSource<FollowOrFansVo> {

    // 转化 [FollowOrFansItemResDto] 到 [FollowOrFansVo]
    private val dataListObservableVo: Flow<PagingData<FollowOrFansVo>> = pagingFlow()
        .map { pagingData ->
            pagingData.map { item ->
                FollowOrFansVo(
                    item.user.userId,
                    item.user.userIconUrl,
                    item.user.userName,
                    if (item.user.isSubscribed) {
                        FollowRelation.FollowEachOther
                    } else {
                        FollowRelation.BeFollowedForFansView
                    },
                )
            }
        }

    override fun pagingData(): Flow<PagingData<FollowOrFansVo>> = dataListObservableVo

}
