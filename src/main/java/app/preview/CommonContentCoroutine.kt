/*
 * Wires a UI controller's event flows to Android side effects: finish events end the activity,
 * loading changes show or hide the dialog, and tips are shown. Each flow is collected in its own
 * coroutine launched in the receiver scope, so the function returns right after launching and
 * collection stops when that scope is cancelled.
 */
package app.preview

import android.app.Dialog
import android.content.Context
import android.support.v4.media.a_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.f0_2
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.AppSupport
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun CoroutineScope.commonContentCoroutine(
    owner: f0_2,
    context: Context,
    dialogState: MutableState<Dialog?>
) {
    // Owners that are not a UiController get no collectors at all.
    if (owner is UiController) {
        owner.finishEvents
            .onEach { tryFinishActivity(context) }
            .launchIn(this)

        owner.loadingState
            .onEach { isLoading ->
                val dialog = dialogState.value
                if (isLoading) {
                    // Only an existing, hidden dialog is shown; a null dialog is skipped because
                    // null == false is false.
                    if (dialog?.isShowing == false) dialog.show()
                } else {
                    dialog?.dismiss()
                }
            }
            .launchIn(this)

        // Each tip's content is resolved against the application context before being passed on.
        owner.tipEvents
            .onEach { toast ->
                a_2.b(
                    toast,
                    AppSupport.getApp(),
                    AppSupport.contentWithContext(toast.content, AppSupport.getApp())
                )
            }
            .launchIn(this)
    }
}
