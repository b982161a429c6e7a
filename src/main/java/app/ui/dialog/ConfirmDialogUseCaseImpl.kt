/*
 * View model that delegates FreeCoinContract calls to its own new FreeCoinViewModel.
 */
package app.ui.dialog

import app.mvvm.BaseViewModel
import coin.free.FreeCoinContract
import coin.free.FreeCoinViewModel

class ConfirmDialogUseCaseImpl : BaseViewModel(), FreeCoinContract by FreeCoinViewModel()
