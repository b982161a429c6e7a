/*
 * Login view model whose UI controller members forward to its own UiControllerImpl, which
 * release() frees after the base use case.
 */
package app.login.api

import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import usecase.CommonBaseUseCase

class DelegatingLoginViewModel private constructor(
    private val delegate: UiController,
) : CommonBaseUseCase(), LoginApi, UiController by delegate {

    constructor() : this(UiControllerImpl())

    override fun release() {
        super.release()
        delegate.release()
    }
}
