/*
 * View model forwarding every RechargeUseCase call to its own Recharge1UseCaseImpl instance.
 */
package app.commonbase.usecase

import app.mvvm.BaseViewModel
import recharge.domain.Recharge1UseCaseImpl
import recharge.domain.RechargeUseCase

class RechargeUseCaseDelegate : BaseViewModel(), RechargeUseCase by Recharge1UseCaseImpl()
