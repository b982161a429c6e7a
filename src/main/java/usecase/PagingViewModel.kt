/*
 * Holds load-more and retry event flows with no UI code. triggerLoadMore pushes into one flow that
 * loadMoreEvents exposes.
 */
package usecase

import app.mvvm.BaseUseCase
import com.xiaojinzi.support.ktx.e0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 与 UI 无关的纯逻辑层
 */
class PagingViewModel : BaseUseCase(),
    PagingEvents {

    // 事件通道
    private val loadMoreChannel: MutableSharedFlow<Unit> = e0_2.a<Unit>()
    private val retryChannel: MutableSharedFlow<Unit> = e0_2.a<Unit>()

    // ---------- 对外触发接口 ----------
    override fun triggerLoadMore() {
        // Does not suspend; whether the event is kept depends on the flow's buffer.
        loadMoreChannel.tryEmit(Unit)
    }

    // ---------- 事件流 ----------
    override fun loadMoreEvents(): Flow<Unit> = loadMoreChannel

    /**
     * Returns the retry flow itself, so collectors see its emissions directly.
     */
    override fun retryEvents(): Flow<Unit> = retryChannel

}
