package app.ui.login

import app.mvvm.BaseViewModel
import user.center.UserCenterContract
import user.center.UserCenterViewModel

/**
 * 登录页的视图模型，[UserCenterContract] 的全部成员都委托给 [UserCenterViewModel]。
 */
class LoginViewModelDelegate : BaseViewModel(), UserCenterContract by UserCenterViewModel() {

}
