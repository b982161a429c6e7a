package app.invite2

import app.mvvm.BaseViewModel
import app.mvvm.UiController
import user.invite.InviteUserPager
import user.invite.InviteUserViewModel

/**
 * Pager and UI-control calls forward to a fresh InviteUserViewModel created with each delegate.
 */
class InviteViewModelDelegate(
    val delegate: InviteUserViewModel = InviteUserViewModel(),
) : BaseViewModel(), InviteUserPager by delegate, UiController by delegate {

    override fun release() = delegate.release()
}
