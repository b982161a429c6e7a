/*
 * Implements UserStateSource on top of CommonBaseUseCase and forwards every UiController member to
 * the injected controller. Each instance creates its own title, visibility and message values when
 * it is constructed.
 */
package mvvm.viewmodel

import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import com.xiaojinzi.support.ktx.a
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.b
import com.xiaojinzi.support.ktx.x_2
import usecase.CommonBaseUseCase

class UserStateViewModel(
    private val uiController: UiController = UiControllerImpl(),
) : CommonBaseUseCase(), UiController by uiController, UserStateSource {

    override val titleFlow: x_2<String> = a()

    override val visibleFlag: x_2<Boolean> = a()

    /**
     * Filled by b() rather than a(), to match the a0_2 type that the interface declares.
     */
    override val messageFlow: a0_2<String> = b()

    /**
     * Base class and delegated controller both provide release(); this override releases both,
     * base first.
     */
    override fun release() {
        super<CommonBaseUseCase>.release()
        uiController.release()
    }

}
