/*
 * Declares a paging, UI-controlling use case with four state values and a prepare-then-submit pair
 * of actions.
 */
package brabeTia

import app.mvvm.UiController
import com.xiaojinzi.support.ktx.a0_2
import usecase.PagingStateUseCase

interface BrabeTiaUseCase : PagingStateUseCase, UiController {

    val canCancel: a0_2<Boolean>
    val loading: a0_2<Boolean>
    val countdown: a0_2<Int>
    val submitEnabled: a0_2<Boolean>

    fun submitPrepare()
    fun submit()
}
