/*
 * Extends BaseUseCase and delegates UiController and LoginUseCase to its constructor arguments. By
 * default, the login use case is built on that same uiController.
 */
package user.center

import app.mvvm.BaseUseCase
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import login.usecase.LoginCoreUseCaseImpl
import login.usecase.LoginUseCase

class UserCenterViewModel(
    private val uiController: UiController = UiControllerImpl(),
    private val loginUseCase: LoginUseCase = LoginCoreUseCaseImpl(commonUseCase = uiController),
) : BaseUseCase(),
    UiController by uiController,
    LoginUseCase by loginUseCase,
    UserCenterContract {

    /**
     * Releases all three in order: the base class first, then the controller, then the login use
     * case.
     */
    override fun release() {
        super<BaseUseCase>.release()
        uiController.release()
        loginUseCase.release()
    }
}
