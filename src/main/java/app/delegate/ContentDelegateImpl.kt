/*
 * Use case that forwards every UiController call to its own UiControllerImpl and, on release,
 * tears down both the base use case and that controller.
 */
package app.delegate

import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import usecase.CommonBaseUseCase

class ContentDelegateImpl private constructor(
    private val uiController: UiController,
): CommonBaseUseCase(), UiController by uiController, DelegateContract {

    constructor() : this(UiControllerImpl())

    override fun release() {
        super.release()
        uiController.release()
    }
}
