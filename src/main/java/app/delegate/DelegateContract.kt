package app.delegate

import usecase.PagingStateUseCase

// 通用的 Delegate 协调对象
interface DelegateContract: PagingStateUseCase
