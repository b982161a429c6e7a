package app.usecase5

import app.mvvm.BaseViewModel
import sexselect.SexSelectUseCase
import sexselect.SexSelectUseCaseImpl

/**
 * The gender selection screen's view model: every SexSelectUseCase member is the delegate's, which
 * the screen also reads directly.
 */
class TipViewModel(
    val delegate: SexSelectUseCase = SexSelectUseCaseImpl(),
) : BaseViewModel(), SexSelectUseCase by delegate
