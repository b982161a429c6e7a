/*
 * A view model that implements BaseState by delegating to a fresh BaseStateImpl.
 */
package app.login

import app.friends.base.BaseState
import app.friends.base.BaseStateImpl
import app.mvvm.BaseViewModel

class LoginViewModel : BaseViewModel(), BaseState by BaseStateImpl()
