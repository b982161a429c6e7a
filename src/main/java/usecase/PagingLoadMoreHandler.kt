/*
 * Loads the next page when loadMore is called. Under the use case's lock it claims isBusy, then on
 * IO reads the current carrier and goes on only from a state that allows loading more. It
 * publishes LOADING_MORE and calls loadPage with the stored nextKey. On success it appends the
 * page to the earlier list and stores the new key. On failure it marks the carrier
 * LOAD_MORE_FAILED and keeps the old list.
 */
package usecase

import com.xiaojinzi.support.ktx.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PagingLoadMoreHandler(private val useCase: CommonPagingUseCase<Any, Any>) : LoadMoreCallback {
  override fun loadMore() {
    synchronized(useCase) {
      // 正在请求数据，就不用再进入了
      Logger.log("doLoadMore isBusy = ${useCase.isBusy}", "CommonRefreshUseCase2")
      // A refresh or another load-more is running, so this call is dropped instead of queued.
      if (useCase.isBusy) {
        return@synchronized
      }
      useCase.isBusy = true
      useCase.scope?.launch(Dispatchers.IO) {
        val lastCarrier = when (val value = useCase.stateFlow.value) {
          is PagingCarrier<Any> -> value
          else -> return@launch
        }
        val loadState = lastCarrier.loadState
        // 是否在初始化状态
        val isInitStatus = loadState == LoadState.NONE
          || loadState == LoadState.INIT_FAILED || loadState == LoadState.INIT_SUCCESS
        // 是否在正在加载更多的状态
        val isLoadingMoreStatus = loadState == LoadState.LOADING_MORE
        // 是否 不可以发起加载更多的状态
        val isNeverCanLoadMoreStatus = loadState in listOf(
          LoadState.REFRESHING,
          LoadState.INITING,
          LoadState.LOAD_MORE_END,
          LoadState.INIT_FAILED,
          LoadState.REFRESH_FAILED,
          LoadState.LOAD_MORE_FAILED
        )
        // 对应当前的状态去切换
        val currentLoadState: LoadState
        // Of all states, only REFRESH_SUCCESS and LOAD_MORE_SUCCESS get past these checks.
        if (isInitStatus) {
          // 初始化的时候并没有允许去加载更多
          return@launch
        } else if (isLoadingMoreStatus) {
          // 如果是正在加载更多的状态的话，那就不能再发起加载更多了
          return@launch
        } else if (isNeverCanLoadMoreStatus) {
          // 不可以发起加载更多的状态
          return@launch
        } else {
          currentLoadState = LoadState.LOADING_MORE
        }
        // 开始加载更多
        val carrier = PagingCarrier(
          loadMoreCallback = useCase.loadMoreHandler,
          loadState = currentLoadState,
          dataList = lastCarrier.dataList,
        )
        // The existing items stay visible while the state shows LOADING_MORE.
        useCase.stateFlow.value = (carrier)
        val result: PagedResult<out Any, Any> = try {
          // 加载下一页
          useCase.loadPage(
            nextKey = useCase.nextKey,
            pageSize = useCase.pageSize
          )
        } catch (e: Exception) {
          // nextKey is left unchanged, so a later attempt asks for the same page again.
          carrier.loadState = LoadState.LOAD_MORE_FAILED
          useCase.stateFlow.value = carrier
          return@launch
        }
        val responseList = result.data
        useCase.nextKey = result.nextKey
        // With pageSize 20, a page of 7 items ends paging. The carrier then has no
        // loadMoreCallback, so there is nothing left to call.
        val isEnd = responseList.size < useCase.pageSize
        val newCarrier = PagingCarrier(
          loadMoreCallback = if (isEnd) null else useCase.loadMoreHandler,
          loadState = if (isEnd) LoadState.LOAD_MORE_END else LoadState.LOAD_MORE_SUCCESS,
          dataList = lastCarrier.dataList + responseList,
        )
        // 发出 RefreshCarrier
        useCase.stateFlow.value = newCarrier
      }?.invokeOnCompletion(LoadingResetHandler(useCase)) ?: let {
        // There is no scope, so nothing was launched and busy is released here.
        useCase.isBusy = false
      }
    }
  }
}
