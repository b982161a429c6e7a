/*
 * View model that exposes ShareUseCase by delegating to delegate, which is ShareUseCaseImpl unless
 * another is supplied.
 */
package share.ui

import app.mvvm.BaseViewModel
import share.ShareUseCase
import share.ShareUseCaseImpl

class ShareViewModel(
    internal val delegate: ShareUseCase = ShareUseCaseImpl(),
) : BaseViewModel(), ShareUseCase by delegate
