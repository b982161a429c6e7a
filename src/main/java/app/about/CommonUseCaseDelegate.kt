package app.about

import app.mvvm.BaseViewModel
import usecase.CommonBaseUseCase
import baseusecase.CommonBaseUseCaseImpl

/**
 * Each instance delegates every CommonBaseUseCase member to its own new CommonBaseUseCaseImpl.
 */
class CommonUseCaseDelegate : BaseViewModel(),
    CommonBaseUseCase by CommonBaseUseCaseImpl()
