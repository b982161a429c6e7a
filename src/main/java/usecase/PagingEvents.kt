package usecase

import app.mvvm.Releasable
import kotlinx.coroutines.flow.Flow

/**
 * 事件接口：对外暴露触发器
 */
interface PagingEvents : Releasable {

    /** 触发加载更多 */
    fun triggerLoadMore()

    /** 监听加载更多事件 */
    fun loadMoreEvents(): Flow<Unit>

    /** 监听重试事件 */
    fun retryEvents(): Flow<Unit>

}
