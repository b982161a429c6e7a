package app.about

import app.mvvm.BaseViewModel
import usecase.CommonBaseUseCase
import usecase.PagingStateUseCase

/**
 * Each instance delegates every PagingStateUseCase member to its own new CommonBaseUseCase.
 */
class CommonUseCaseDelegate : BaseViewModel(),
    PagingStateUseCase by CommonBaseUseCase()
