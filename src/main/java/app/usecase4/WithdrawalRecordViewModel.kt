package app.usecase4

import app.mvvm.BaseViewModel
import app.withdrawal3.WithdrawalRecordUseCase

/**
 * WithdrawalRecordUseCase calls go to a new app.withdrawal3.WithdrawalRecordViewModel made per
 * instance.
 */
class WithdrawalRecordViewModel : BaseViewModel(), WithdrawalRecordUseCase by app.withdrawal3.WithdrawalRecordViewModel()
