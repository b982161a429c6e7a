package app.invite

import app.mvvm.BaseViewModel
import app.mvvm.UiController
import app.share.ShareInviteContract
import app.share.ShareUseCaseImpl

/**
 * The invite page's view model: page state, the invite statistics and UI control all forward to a
 * fresh ShareUseCaseImpl created with each view model.
 */
class DelegatingShareInviteUseCase(
    private val delegate: ShareUseCaseImpl = ShareUseCaseImpl(),
) : BaseViewModel(), ShareInviteContract by delegate, UiController by delegate {

    override fun release() = delegate.release()
}
