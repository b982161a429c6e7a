/*
 * Implements TipView on CommonBaseUseCase and forwards UiController calls to a held controller,
 * which release also frees.
 */
package app.ui.tip

import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import usecase.CommonBaseUseCase

class TipViewImpl(
    private val uiController: UiController = UiControllerImpl(),
) : CommonBaseUseCase(), UiController by uiController, TipView {

    override fun release() {
        super<CommonBaseUseCase>.release()
        uiController.release()
    }

}
