/*
 * Connects a UiController owner's event streams to the screen. Finish events close the activity
 * through the context, loading state shows or dismisses the dialog in dialogHolder, and tip events
 * go to a_2.b with their content resolved against the app context. All three collections run in
 * the scope passed to observe, so they stop when that scope is cancelled.
 */
package app.chat

import android.app.Dialog
import android.content.Context
import android.support.v4.media.a_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.f0_2
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.appContext
import com.xiaojinzi.support.ktx.tryFinishActivity
import com.xiaojinzi.support.ktx.resolveContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ContentViewObserver(
    private val owner: f0_2,
    private val context: Context,
    private val dialogHolder: MutableState<Dialog?>
) {
    fun observe(scope: CoroutineScope) {
        // Owners that are not a UiController get no subscriptions.
        if (owner is UiController) {
            owner.finishEvents
                .onEach {
                    context.tryFinishActivity()
                }
                .launchIn(scope)
            owner.loadingState
                .onEach {
                    if (it) {
                        // The holder is read on each event, so a dialog set after observe begins
                        // is still used; it is shown only if present and not already showing.
                        val dialog = dialogHolder.value
                        if (dialog != null && !dialog.isShowing) {
                            dialogHolder.value?.show()
                        }
                    } else {
                        dialogHolder.value?.dismiss()
                    }
                }
                .launchIn(scope)
            owner.tipEvents
                .onEach {
                    a_2.b(
                        it,
                        appContext,
                        resolveContent(it.content, appContext)
                    )
                }
                .launchIn(scope)
        }
    }
}
