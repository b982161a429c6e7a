/*
 * Video card use case that forwards every `UiController` member to a `UiControllerImpl` it creates
 * itself. It holds a `ChatEntryType` state and opens the match route inside
 * `executeJobWithLoading`.
 */
package app.videocard

import android.content.Context
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import com.xiaojinzi.component.forward
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.support.ktx.q_2
import com.xiaojinzi.support.ktx.x_2
import com.xiaojinzi.support.ktx.z_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import feedback.ChatEntryType
import usecase.CommonBaseUseCase

class VideoCardUseViewModel private constructor(
    private val uiController: UiController
) : CommonBaseUseCase(), UiController by uiController, VideoCardNavigator {

    /**
     * The public no-arg constructor supplies the delegate.
     */
    constructor() : this(UiControllerImpl())

    private val state = z_2.a<ChatEntryType>()

    /**
     * 同时释放自身与委托的 UiController
     */
    override fun release() {
        // Both calls are needed because the delegate is its own use case, with a separate scope
        // and registry entry.
        super.release()
        uiController.release()
    }

    override fun getState(): x_2<ChatEntryType> {
        return state
    }

    override fun openRallaLia(context: Context) {
        executeJobWithLoading {
            Router.with(context)
                .hostAndPath("videoCall/Match")
                .forward {
                    // Passed to `forward`, this tries to finish the activity behind the same
                    // context.
                    tryFinishActivity(context)
                }
        }
    }

}
