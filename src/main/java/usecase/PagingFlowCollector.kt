/*
 * Starts paging the first time stateFlow is collected. Under the use case's lock, it creates a
 * MainScope only if none exists and cancels and clears that scope when stateFlow's subscriber
 * count drops to zero. It then calls doRetry for the first load.
 */
package usecase

import com.xiaojinzi.support.ktx.Logger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class PagingFlowCollector(
  private val pagingUseCase: CommonPagingUseCase<Any, Any>,
) : suspend (PagingCarrier<Any>) -> Unit {
  override suspend fun invoke(carrier: PagingCarrier<Any>) {
    synchronized(pagingUseCase) {
      Logger.log("launch", "CommonRefreshUseCase2")
      // Later calls while a scope is live do nothing, so there is no second scope and no repeated
      // load.
      if (pagingUseCase.scope != null) {
        return@synchronized
      }
      Logger.log("launch 创建 scope", "CommonRefreshUseCase2")
      val scope = MainScope()
      // 没有订阅者时销毁 scope
      pagingUseCase.stateFlow.subscriptionCount
        .onEach { count ->
          Logger.log("launch count = $count", "CommonRefreshUseCase2")
          if (count == 0) {
            Logger.log("launch 销毁", "CommonRefreshUseCase2")
            pagingUseCase.scope?.cancel()
            pagingUseCase.scope = null
          }
        }
        .launchIn(scope)
      // Must be set before doRetry, because doRetry launches in scope and does nothing while it is
      // null.
      pagingUseCase.scope = scope
      pagingUseCase.doRetry()
    }
  }
}
