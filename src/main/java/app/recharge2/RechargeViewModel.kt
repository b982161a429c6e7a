package app.recharge2

import app.mvvm.BaseViewModel
import recharge.RechargeUseCase
import recharge.RechargeUseCaseImpl

/**
 * Recharge behaviour comes from a new RechargeUseCaseImpl for each view model; the page's actions
 * reach it as [delegate].
 */
class RechargeViewModel(
    @JvmField val delegate: RechargeUseCase = RechargeUseCaseImpl(),
) : BaseViewModel(), RechargeUseCase by delegate
