package app.usecase4

import app.mvvm.BaseViewModel
import app.withdrawal3.WithdrawalRecordApi

/**
 * WithdrawalRecordApi calls go to a new app.withdrawal3.WithdrawalRecordViewModel made per
 * instance.
 */
internal class WithdrawalRecordViewModel : BaseViewModel(), WithdrawalRecordApi by app.withdrawal3.WithdrawalRecordViewModel()
