/*
 * View model forwarding every RechargeView call to its own LoadingUseCaseImpl instance.
 */
package app.loading2

import app.mvvm.BaseViewModel
import com.hh.emo.user.module.loading.domain.LoadingUseCaseImpl
import recharge.view.RechargeView

class LoadingUseCaseDelegate : BaseViewModel(), RechargeView by LoadingUseCaseImpl()
