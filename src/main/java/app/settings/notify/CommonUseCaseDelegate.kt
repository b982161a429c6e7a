package app.settings.notify

import app.mvvm.BaseViewModel
import usecase.CommonBaseUseCase
import usecase.PagingStateUseCase

/**
 * Forwards every PagingStateUseCase call to a single CommonBaseUseCase. Because this class is a
 * ViewModel, the delegate's flows and dialog state survive recomposition when it is obtained
 * through viewModel().
 */
class CommonUseCaseDelegate : BaseViewModel(), PagingStateUseCase by CommonBaseUseCase()
