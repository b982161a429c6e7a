package app.privacy

import app.mvvm.BaseViewModel
import usecase.common.CommonUseCase
import usecase.common.CommonUseCaseImpl

/**
 * A ViewModel that forwards every CommonUseCase member to its own CommonUseCaseImpl.
 */
internal class CommonUseCaseDelegate : BaseViewModel(), CommonUseCase by CommonUseCaseImpl()
