package app.common.usecase3

import app.mvvm.BaseViewModel
import brabeTia.BrabeTiaUseCase
import brabeTia.BrabeTiaUseCaseImpl

/**
 * The account cancellation page's view model: the agreement box, the countdown before the
 * cancellation can be confirmed and the cancellation itself, all done by [delegate].
 */
class CommonBaseViewModel(
    val delegate: BrabeTiaUseCase = BrabeTiaUseCaseImpl(),
) : BaseViewModel(), BrabeTiaUseCase by delegate
