/*
 * Connects a screen controller's events to UI side effects: finish requests close the activity,
 * loading changes show or dismiss the given dialog, and tip events are passed to a_2.b. All three
 * collections are launched in the supplied scope, so they stop when that scope is cancelled.
 * Nothing is collected unless the lifecycle owner is a UiController.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.support.v4.media.a_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.f0_2
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.app
import com.xiaojinzi.support.ktx.contentWithContext
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun PageEffect(
    internalCoroutineScope: CoroutineScope,
    lifecycleOwner: f0_2,
    context: Context,
    loadingDialog: MutableState<Dialog?>,
) {
    if (lifecycleOwner is UiController) {
        lifecycleOwner.finishEvents
            .onEach {
                context.tryFinishActivity()
            }
            .launchIn(internalCoroutineScope)

        lifecycleOwner.loadingState
            .onEach {
                if (it) {
                    // The dialog is shown only when it exists and is hidden. A null dialog makes
                    // both branches do nothing.
                    if (loadingDialog.value?.isShowing == false) {
                        loadingDialog.value?.show()
                    }
                } else {
                    loadingDialog.value?.dismiss()
                }
            }
            .launchIn(internalCoroutineScope)

        lifecycleOwner.tipEvents
            .onEach {
                a_2.b(
                    it,
                    app,
                    it.content.contentWithContext(app),
                )
            }
            .launchIn(internalCoroutineScope)

    }
}
