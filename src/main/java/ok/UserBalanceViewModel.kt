/*
 * A BaseViewModel whose WalletUseCase members are all delegated to its own new WalletUseCaseImpl.
 */
package ok

import app.mvvm.BaseViewModel
import wallet.domain.WalletUseCase
import wallet.domain.WalletUseCaseImpl

class UserBalanceViewModel : BaseViewModel(), WalletUseCase by WalletUseCaseImpl()
