/*
 * Suspend function object that ties a view model's UI event flows to the screen. When the view
 * model is a UiController, it launches three collectors in the given scope, and they run for as
 * long as that scope does. Finish events close the activity for the context. Loading state shows
 * or dismisses the dialog held in dialogState. Tip events are passed with their content to a
 * helper call.
 */
package app.common.ui2

import android.app.Dialog
import android.content.Context
import android.support.v4.media.a_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CommonContentViewCoroutine(
    private val lifecycleOwner: ViewModel,
    private val context: Context,
    private val dialogState: MutableState<Dialog?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val owner = lifecycleOwner
        // Any other view model gets no collectors, so the call returns at once.
        if (owner is UiController) {
            owner.finishEvents
                .onEach { tryFinishActivity(context) }
                .launchIn(scope)

            // Shows the loading dialog while loading, hides it otherwise
            owner.loadingState
                .onEach { loading ->
                    if (loading) {
                        val dialog = dialogState.value
                        // Skipped when no dialog is stored yet or it is already showing, so
                        // repeated true values do not show it twice.
                        if (dialog != null && !dialog.isShowing) dialogState.value?.show()
                    } else {
                        dialogState.value?.dismiss()
                    }
                }
                .launchIn(scope)

            owner.tipEvents
                .onEach { tip ->
                    a_2.b(tip, n_2.c(), n_2.a(tip.content, n_2.c()))
                }
                .launchIn(scope)
        }
    }
}
