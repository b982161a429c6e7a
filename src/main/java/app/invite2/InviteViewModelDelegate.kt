package app.invite2

import app.mvvm.BaseViewModel
import user.invite.InviteUserPager
import user.invite.InviteUserViewModel

/**
 * Pager calls forward to a fresh InviteUserViewModel created with each delegate.
 */
class InviteViewModelDelegate : BaseViewModel(), InviteUserPager by InviteUserViewModel()
