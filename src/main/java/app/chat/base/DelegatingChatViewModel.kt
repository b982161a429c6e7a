/*
 * Builds a chat view model on the common use-case base that forwards UI-controller calls to a
 * controller it owns, creating a default controller and releasing it together with the base.
 */
package app.chat.base

import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import usecase.CommonBaseUseCase

class DelegatingChatViewModel private constructor(
    private val uiController: UiController,
) : CommonBaseUseCase(),
    ChatViewModelContract,
    UiController by uiController {

    constructor() : this(UiControllerImpl())

    override fun release() {
        // Both parents define release, so this override must release the base and then the
        // delegate itself.
        super<CommonBaseUseCase>.release()
        uiController.release()
    }

}
