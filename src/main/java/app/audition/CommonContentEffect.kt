/*
 * When the lifecycle owner is a UiController, this starts three collectors in the given scope.
 * Finish events close the activity, the loading state shows or hides the dialog held in
 * dialogState, and each tip is passed on with its content. If the owner is not a UiController,
 * nothing is collected.
 */
package app.audition

import android.app.Dialog
import android.content.Context
import androidx.compose.runtime.MutableState
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.Continuation

class CommonContentEffect(
    val lifecycleOwner: androidx.lifecycle.f0_2,
    val context: Context,
    val dialogState: MutableState<Dialog?>
) : Function2<CoroutineScope, Continuation<Unit>, Any> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any {
        if (lifecycleOwner is UiController) {
            val controller = lifecycleOwner
            controller.finishEvents.onEach {
                tryFinishActivity(context)
            }.launchIn(scope)
            controller.loadingState.onEach { isLoading ->
                if (isLoading) {
                    val dialog = dialogState.value
                    // Shows the dialog only if one exists and is not already visible; with no
                    // dialog, a loading signal is ignored.
                    if (dialog != null && !dialog.isShowing) {
                        dialogState.value?.show()
                    }
                } else {
                    dialogState.value?.dismiss()
                }
            }.launchIn(scope)
            controller.tipEvents.onEach { tip ->
                android.support.v4.media.a_2.b(tip, n_2.c(), n_2.a(tip.content, n_2.c()))
            }.launchIn(scope)
        }
        // Returns at once, and the collectors keep running until scope is cancelled.
        return Unit
    }
}
