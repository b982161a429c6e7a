/*
 * Ties a screen's UI controller events to Android UI while the given scope is active. Finish
 * events end the activity, loading state shows or dismisses the dialog held in dialogState, and
 * tip events are passed on for display. If the lifecycle owner is not a UiController, nothing is
 * collected.
 */
package app.lock

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.f0_2
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import f.m_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class CommonContentEffect(
    private val lifecycleOwner: f0_2,
    private val context: Context,
    private val dialogState: MutableState<m_2?>
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Returns at once when the owner is not a UiController, so no collectors are started.
        val uiController = (lifecycleOwner as? UiController) ?: return

        uiController.finishEvents.onEach {
            tryFinishActivity(context)
        }.launchIn(scope)

        uiController.loadingState.onEach { isLoading ->
            if (isLoading) {
                val dialog = androidx.activity.a_2.q(dialogState)
                // The dialog is shown only when it exists and is not already visible, so repeated
                // loading=true values do not call show again.
                if (dialog != null && !dialog.isShowing) {
                    androidx.activity.a_2.q(dialogState)?.show()
                }
            } else {
                androidx.activity.a_2.q(dialogState)?.dismiss()
            }
        }.launchIn(scope)

        uiController.tipEvents.onEach { tipBean ->
            android.support.v4.media.a_2.b(
                tipBean,
                n_2.c(),
                n_2.a(tipBean.content, n_2.c())
            )
        }.launchIn(scope)
    }
}
