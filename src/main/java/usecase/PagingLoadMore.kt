/*
 * Appends the next page of messages to a pager's state flow. It reads the current carrier and
 * emits a LOADING_MORE carrier. It then fetches from nextKey and emits either the grown list with
 * an end or success state, or a failure state.
 */
package usecase

import com.tencent.imsdk.v2.V2TIMMessage
import com.xiaojinzi.module.im.tx.service.IMServiceImpl_TX
import com.xiaojinzi.support.ktx.withTimeout
import flowutil.awaitFirst

class PagingLoadMore(
        val pager: PagingImpl<Any, Any>
) {
    suspend fun run() {
        val old = pager.stateFlow.awaitFirst()
        // A load-more only starts after a successful init, refresh or load-more, so calls made
        // while loading, after failure or at the end do nothing.
        if (old.loadState !in listOf(
                                LoadState.INIT_SUCCESS,
                                LoadState.REFRESH_SUCCESS,
                                LoadState.LOAD_MORE_SUCCESS,
                        )
        ) {
            return
        }

        // Copied before LOADING_MORE is emitted, so a failure re-emits the existing items
        // unchanged.
        val newList = old.dataList.toMutableList()

        pager.stateFlow.emit(
                PagingCarrier(
                        userInteraction = old.userInteraction,
                        loadState = LoadState.LOADING_MORE,
                        dataList = old.dataList,
                )
        )

        try {
            // The fetch is bounded by pager.timeoutMillis; nextKey only advances after a
            // successful fetch.
            val newState = withTimeout(pager.timeoutMillis) {
                (pager as IMServiceImpl_TX.MessagePagingImpl).loadPage(
                        nextKey = pager.nextKey as V2TIMMessage?,
                        pageSize = pager.pageSize
                )
            }

            pager.nextKey = newState.nextKey

            newList.addAll(newState.data)

            pager.stateFlow.emit(
                    PagingCarrier(
                            userInteraction = pager.loadMoreHandler,
                            loadState = if (newState.data.size < pager.pageSize) LoadState.LOAD_MORE_END else LoadState.LOAD_MORE_SUCCESS,
                            dataList = newList,
                    )
            )

        } catch (e: Exception) {
            pager.stateFlow.emit(
                    PagingCarrier(
                            userInteraction = pager.loadMoreHandler,
                            loadState = LoadState.LOAD_MORE_FAILED,
                            dataList = newList,
                    )
            )
        }
    }

}
