/*
 * Connects a UiController view model's event flows to Android UI. collect launches three
 * collectors in the calling scope and returns right away, since launchIn does not suspend. One
 * collector finishes the activity on each finish event, one shows or dismisses the dialog in
 * dialogState as loading changes, and one hands each tip to a_2.b. The collectors run until that
 * scope is cancelled.
 */
package gift.ui

import android.app.Dialog
import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel

import com.xiaojinzi.support.ktx.appContext
import com.xiaojinzi.support.ktx.contentWithContext
import com.xiaojinzi.support.ktx.tryFinishActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import app.mvvm.UiController

class CommonContentCollector(
    val lifecycleOwner: ViewModel,
    val context: Context,
    val dialogState: MutableState<Dialog?>,
) {
    suspend fun CoroutineScope.collect() {
        // An owner that is not a UiController gets no collectors at all.
        if (lifecycleOwner !is UiController) return

        lifecycleOwner.finishEvents.onEach {
            tryFinishActivity(context)
        }.launchIn(this)

        lifecycleOwner.loadingState.onEach { loading ->
            if (loading) {
                val dialog = dialogState.value
                // Nothing is shown while no dialog is set yet or while it is already showing, so
                // repeated true values do not show it twice.
                if (dialog != null && !dialog.isShowing) {
                    dialogState.value?.show()
                }
            } else {
                dialogState.value?.dismiss()
            }
        }.launchIn(this)

        lifecycleOwner.tipEvents.onEach { tip ->
            android.support.v4.media.a_2.b(tip, appContext(), contentWithContext(tip.content, appContext()))
        }.launchIn(this)
    }
}
