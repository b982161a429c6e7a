package app.recharge2

import app.mvvm.BaseViewModel
import recharge.RechargeUseCase
import recharge.RechargeUseCaseImpl

/**
 * Recharge behaviour comes from a new RechargeUseCaseImpl for each view model.
 */
internal class RechargeViewModel : BaseViewModel(), RechargeUseCase by RechargeUseCaseImpl()
