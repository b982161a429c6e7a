package app.viewmodel

import usecase.PagingStateUseCase

/**
 * ViewModel 的统一使用契约：
 * - 继承分页状态钩子。
 */
interface ViewModelContract : PagingStateUseCase
