/*
 * Combines CommonBaseUseCase with a delegated UiController to satisfy BaseState, and releases both
 * together.
 */
package app.friends.base

import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import usecase.CommonBaseUseCase

class BaseViewModel private constructor(
    private val uiController: UiController,
) : CommonBaseUseCase(),
    UiController by uiController,
    BaseState {

    /**
     * Each instance gets its own new UiControllerImpl, so release() below is responsible for
     * releasing it.
     */
    constructor() : this(UiControllerImpl())

    // 先释放自身, 再释放委托的 UiController
    override fun release() {
        super<CommonBaseUseCase>.release()
        uiController.release()
    }

}
