package app.privacy

import app.mvvm.BaseViewModel
import usecase.CommonBaseUseCase
import usecase.PagingStateUseCase

/**
 * A ViewModel that forwards every PagingStateUseCase member to its own CommonBaseUseCase.
 */
class CommonUseCaseDelegate : BaseViewModel(), PagingStateUseCase by CommonBaseUseCase()
