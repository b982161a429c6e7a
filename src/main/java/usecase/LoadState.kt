package usecase

enum class LoadState {

  // 触发页面初始化的状态
  NONE,

  // BUSY 状态 : 正在初始化中
  INITING,

  // 初始化失败
  INIT_FAILED,

  // 初始化成功
  INIT_SUCCESS,

  // BUSY 状态 : 正在刷新中
  REFRESHING,

  // 刷新成功
  REFRESH_SUCCESS,

  // 刷新失败
  REFRESH_FAILED,

  // BUSY 状态 : 正在加载更多
  LOADING_MORE,

  // 加载更多成功
  LOAD_MORE_SUCCESS,

  // 加载更多失败
  LOAD_MORE_FAILED,

  // 加载完毕了
  LOAD_MORE_END,
  ;

  companion object {
    /**
     * States in which the first page is already loaded. NONE, INITING and the failure states are
     * excluded.
     */
    val loadedStates = listOf(
      INIT_SUCCESS, REFRESHING, REFRESH_SUCCESS,
      LOADING_MORE, LOAD_MORE_SUCCESS, LOAD_MORE_END,
    )
  }

}
