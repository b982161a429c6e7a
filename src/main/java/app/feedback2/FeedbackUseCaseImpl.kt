/*
 * Handles the feedback screen. submit sends the current text to AppApi and closes the screen.
 * toCallCustomerService shows a three-entry menu, then dials or copies a fixed number. Both run in
 * the base class's scope. Toasts and the loading state come from the delegated UiController.
 */
package app.feedback2

import android.content.Context
import app.chat.ChatRouter
import app.mvvm.BaseUseCase
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service.ClipboardService
import app.service.MediaService
import app.service2.AppApi
import app.util2.showErrorToast
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.j0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import com.xiaojinzi.support.ktx.r_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class FeedbackUseCaseImpl(
    private val uiController: UiController = UiControllerImpl(),
) :
    BaseUseCase(),
    UiController by uiController,
    FeedbackUseCase {

    /**
     * Each call to submit reads one value from this with first(), so later edits do not change
     * text that is already being sent.
     */
    override val feedbackContent: a0_2<String?> = h0_2.a(null, false)

    override fun submit(context: Context) {
        scope.launch(r_2()) {
            // Null becomes empty text and surrounding spaces are dropped, so "  hi " is sent as
            // "hi".
            val content = feedbackContent.first().orEmpty().trim()
            setLoading(true)
            j0_2.b {
                ServiceManager.requiredGet(AppApi::class.java).feedback(content = content)
            }
            showToastRes(com.hh.emo.R.string.res_str_submit_success, 1)
            // This runs only if the API call returned without throwing.
            tryFinishActivity(context)
        }.invokeOnCompletion { e1 ->
            setLoading(false)
            if (e1 != null) {
                e1.showErrorToast()
            }
        }
    }

    override fun toCallCustomerService(context: Context) {

        scope.launch(r_2()) {
            val mediaService = ServiceManager.requiredGet(MediaService::class.java)

            // The order of these entries must match the indices that the when below handles.
            val items = listOf(
                n_2.h(com.hh.emo.R.string.res_str_desc129),
                n_2.h(com.hh.emo.R.string.res_str_desc130),
                n_2.h(com.hh.emo.R.string.res_str_cancel),
            )

            // 0: dial the number, 1: copy the number, otherwise cancelled
            when (mediaService.menuSelect(context, list = items)) {
                0 -> {
                    ChatRouter.openRoute(
                        context = context,
                        path = "system/callPhone",
                        arg = "tel",
                        value = "4001234567",
                    )
                }

                1 -> {
                    ServiceManager.requiredGet(ClipboardService::class.java)
                        .copyToClipboard(text = "4001234567")
                    showToastRes(com.hh.emo.R.string.res_str_copy_success)
                }
            }
        }

    }

    /**
     * Releases the base scope first, then the delegated UI controller.
     */
    override fun release() {
        super.release()
        uiController.release()
    }

}
