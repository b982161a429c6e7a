package app.viewmodel

import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import usecase.CommonBaseUseCase

/**
 * 将 UiController 能力作为组件使用：
 * - 通过委托把“提示/加载/结束”集中为一处。
 */
class ViewModelDelegate private constructor(
    private val uiController: UiController
) : CommonBaseUseCase(), UiController by uiController, ViewModelContract {

    /**
     * Each instance creates its own controller, so its events are not shared between view models.
     */
    constructor() : this(UiControllerImpl())

    // 父类与委托对象都需要释放
    override fun release() {
        super.release()
        // The override replaces the delegated release, so the controller is released only by
        // this call.
        uiController.release()
    }
}
