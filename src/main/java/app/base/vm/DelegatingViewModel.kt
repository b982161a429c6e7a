/*
 * Exposes a UI controller and a login use case as one view model through Kotlin interface
 * delegation; by default the login delegate is built on the same UI controller.
 */
package app.base.vm

import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import login.usecase.LoginCoreUseCaseImpl
import login.usecase.LoginUseCase
import usecase.CommonBaseUseCase

class DelegatingViewModel(
    private val uiDelegate: UiController = UiControllerImpl(),
    private val tipDelegate: LoginUseCase = LoginCoreUseCaseImpl(uiDelegate),
) : CommonBaseUseCase(), UiController by uiDelegate, LoginUseCase by tipDelegate, ViewModelContract {

    /**
     * Releases the base use case first, then each delegate in turn.
     */
    override fun release() {
        super.release()
        uiDelegate.release()
        tipDelegate.release()
    }

}
