/*
 * Base class for paged loading, where subclasses supply loadPage and the current paging state is
 * published in stateFlow as PagingCarrier values. doRetry does the first load with a null key, but
 * only from NONE or INIT_FAILED. PagingLoadMoreHandler, which every carrier holds, loads the later
 * pages with the stored nextKey. Both check and set isBusy under this instance's lock, so only one
 * request runs at a time. Both launch in scope, which stays null until PagingFlowCollector creates
 * it, and nothing loads without it.
 */
package usecase

import com.xiaojinzi.support.ktx.Logger
import com.xiaojinzi.support.ktx.MutableStateHolder
import com.xiaojinzi.support.ktx.mutableStateHolderOf
import com.xiaojinzi.support.ktx.runWithTimeout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 通用的带有分页的刷新用例，[T] 是数据的类型，[K] 是查询下一个数据需要的标识的类型
 *
 * @param pageSize 分页大小
 * @param timeoutMillis 请求超时时间（单位:ms）
 * @property scope CoroutineScope?
 * @property isBusy Boolean 是否正在请求中（刷新、加载更多等）
 * @property nextKey K? 下一个分页数据的查询标识 （页码、偏移量、游标等）
 * @property stateFlow MutableStateHolder<PagingCarrier<T>> 分页状态
 * @property loadMoreHandler LoadMoreCallback 加载更多的回调
 */
abstract class CommonPagingUseCase<T, K>(

  /**
   * 分页 size 大小，默认值20
   */
  val pageSize: Int = 20,

  /**
   * 刷新时使用的超时时间
   */
  val timeoutMillis: Long = 500,

  ) {

  internal var scope: CoroutineScope? = null

  //是否正在请求数据
  @Volatile
  internal var isBusy = false

  internal var nextKey: K? = null

  /**
   * The unchecked cast lets one handler type serve every T and K. It is declared before state
   * because state needs it.
   */
  internal val loadMoreHandler = PagingLoadMoreHandler(this as CommonPagingUseCase<Any, Any>)

  //初始的分页数据
  internal val state: PagingCarrier<T> = PagingCarrier(
    loadMoreCallback = loadMoreHandler,
    dataList = emptyList(),
    loadState = LoadState.NONE,
  )

  /**
   * 创建时就带有初始值 [state] 的热流
   */
  val stateFlow: MutableStateHolder<PagingCarrier<T>> =
    mutableStateHolderOf(state, false)

  /**
   * Locks the same monitor as PagingLoadMoreHandler.loadMore, so their isBusy check-and-set cannot
   * interleave.
   */
  @Synchronized
  fun doRetry() {
    Logger.log("doRetry isBusy = $isBusy", "CommonRefreshUseCase2")
    if (isBusy) {
      return
    }
    isBusy = true
    scope?.launch(Dispatchers.IO) {
      // 取第一个
      val carrier = stateFlow.first()
      // 没有初始化，或者初始化失败的才会进入这里
      if (carrier.loadState !in listOf(LoadState.NONE, LoadState.INIT_FAILED)) {
        return@launch
      }
      val dataList = carrier.dataList.toMutableList()
      if (carrier.loadState != LoadState.INITING) {
        // 发出 RefreshCarrier
        stateFlow.emit(
          PagingCarrier(
            loadMoreCallback = loadMoreHandler,
            dataList = emptyList(),
            loadState = LoadState.INITING,
          )
        )
      }
      // 清空数据
      dataList.clear()
      // loadPage runs under runWithTimeout with timeoutMillis. Any Exception lands in the catch
      // and gives INIT_FAILED, a state that doRetry accepts again.
      try {
        // 开始刷新
        val result: PagedResult<out T, out K> = runWithTimeout(timeoutMillis) {
          loadPage(
            nextKey = null,
            pageSize = pageSize,
          )
        }
        nextKey = result.nextKey
        dataList.addAll(result.data)
        // With pageSize 20, a first page of 12 items gives LOAD_MORE_END, and a page of 20 gives
        // INIT_SUCCESS.
        val loadState = if (result.data.size < pageSize) LoadState.LOAD_MORE_END else LoadState.INIT_SUCCESS
        // 发出 RefreshCarrier
        stateFlow.emit(
          PagingCarrier(
            loadMoreCallback = loadMoreHandler,
            loadState = loadState,
            dataList = dataList,
          )
        )
      } catch (e: Exception) {
        stateFlow.emit(
          PagingCarrier(
            loadMoreCallback = loadMoreHandler,
            loadState = LoadState.INIT_FAILED,
            dataList = dataList,
          )
        )
      }
    }?.invokeOnCompletion {
      // Runs when the coroutine ends for any reason, including the early return or cancellation of
      // scope.
      isBusy = false
    } ?: let {
      // There is no scope, so nothing was launched and busy is released at once.
      isBusy = false
    }
  }

  /**
   * 分页加载数据
   * @param nextKey 分页的标识，可能是页码或者是页数，或者是游标等
   * @param pageSize 分页的大小
   * @return PagedResult<T, K> 刷新返回的数据
   */
  abstract suspend fun loadPage(nextKey: K? = null, pageSize: Int): PagedResult<out T, K>

}
