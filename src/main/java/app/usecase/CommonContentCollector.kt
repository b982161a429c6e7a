/*
 * Wires a UiController owner's streams to Android UI effects. Finish events close the current
 * activity. Loading state drives the dialog reached through dialogHolder. Tip events are handed on
 * with their text resolved. collect() starts each flow with launchIn, so all three stop when scope
 * is cancelled. Each call starts another set of collectors, so call it once per scope.
 */
package app.usecase

import android.content.Context
import androidx.lifecycle.f0_2
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.appContext
import com.xiaojinzi.support.ktx.resolveText
import com.xiaojinzi.support.ktx.tryFinishActivity
import g0.v0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CommonContentCollector(
    private val scope: CoroutineScope,
    private val owner: f0_2,
    private val context: Context,
    private val dialogHolder: v0_2<Any?>,
) {
    fun collect() {
        // Only a UiController owner is handled; any other owner falls through, and nothing is
        // launched.
        when (val currentOwner = owner) {
            is UiController -> {
                currentOwner.finishEvents.onEach {
                    context.tryFinishActivity()
                }.launchIn(scope)
                currentOwner.loadingState.onEach {
                    // Shows the loading dialog while loading and dismisses it otherwise
                    if (it) {
                        // A null from the holder makes this comparison false, so show is skipped;
                        // it is also skipped when the dialog is already visible.
                        if (androidx.activity.a_2.q(dialogHolder)?.isShowing == false) {
                            androidx.activity.a_2.q(dialogHolder)?.show()
                        }
                    } else {
                        androidx.activity.a_2.q(dialogHolder)?.dismiss()
                    }
                }.launchIn(scope)
                // Tip content is resolved against the application context, not the context passed
                // in.
                currentOwner.tipEvents.onEach {
                    android.support.v4.media.a_2.b(
                        it,
                        appContext(),
                        resolveText(it.content, appContext()),
                    )
                }.launchIn(scope)
            }
        }
    }
}
