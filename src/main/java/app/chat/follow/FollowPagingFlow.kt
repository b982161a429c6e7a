/*
 * Adapts a paging flow of follow/fans DTOs into a flow of view objects that carry a follow
 * relation. Collecting the wrapper collects the source with a private collector, which maps each
 * emitted PagingData and forwards it downstream. Nothing runs until collection, and every
 * collection collects the source again.
 */
package app.chat.follow

import androidx.paging.PagingData
import androidx.paging.map
import app.follow.FollowRelation
import com.hh.emo.lib.res.user.FollowOrFansItemResDto
import com.hh.emo.user.module.chat_friend.module.FollowOrFansVo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FollowPagingFlow(
    private val sourceFlow: Flow<PagingData<FollowOrFansItemResDto>>,
) : Flow<PagingData<FollowOrFansVo>> {

    override suspend fun collect(collector: FlowCollector<PagingData<FollowOrFansVo>>) {
        // Each emission from the source passes through the mapping collector before the caller
        // sees it.
        sourceFlow.collect(FollowRelationCollector(collector))
    }

    private class FollowRelationCollector(
        private val collector: FlowCollector<PagingData<FollowOrFansVo>>,
    ) : FlowCollector<PagingData<FollowOrFansItemResDto>> {

        /**
         * PagingData.map applies the mapping lazily, item by item as pages load, rather than to a
         * finished list.
         */
        override suspend fun emit(value: PagingData<FollowOrFansItemResDto>) {
            collector.emit(
                value.map { dto ->

                    FollowOrFansVo(
                        dto.user.userId,
                        dto.user.userIconUrl,
                        dto.user.userName,
                        if (dto.reverse) {
                            // With reverse set, subscription picks mutual follow over
                            // followed-back; without it, followed over no relation. For example,
                            // reverse true and isSubscribed false gives BeFollowedForFollowView.
                            if (dto.user.isSubscribed) {
                                FollowRelation.FollowEachOther
                            } else {
                                FollowRelation.BeFollowedForFollowView
                            }
                        } else {
                            if (dto.user.isSubscribed) {
                                FollowRelation.Followed
                            } else {
                                FollowRelation.NoRelation
                            }
                        },
                    )

                }
            )
        }
    }

}
