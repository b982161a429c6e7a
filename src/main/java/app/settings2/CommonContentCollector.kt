/*
 * Links a UiController view model's flows to the screen, each collected in the caller's scope.
 * Finish events close the activity, loading toggles the dialog held in dialogState, and tip events
 * are shown with text resolved against the app context.
 */
package app.settings2

import android.app.Dialog
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.app
import com.xiaojinzi.support.ktx.contentWithContext
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CommonContentCollector(
    private val viewModel: ViewModel,
    private val context: Context,
    private val dialogState: MutableState<Dialog?>
) {

    fun collect(scope: CoroutineScope) {
        // Any other view model starts no collection, so this call has no effect for it.
        if (viewModel is UiController) {
            viewModel.finishEvents.onEach { uiFinishEvent: Unit ->
                context.tryFinishActivity()
            }.launchIn(scope)
            viewModel.loadingState.onEach { loading ->
                if (loading) {
                    // The dialog is shown only if one is set and it is not already showing. A null
                    // dialog is skipped on both branches.
                    if (dialogState.value?.isShowing == false) {
                        dialogState.value?.show()
                    }
                } else {
                    dialogState.value?.dismiss()
                }
            }.launchIn(scope)
            viewModel.tipEvents.onEach { tip ->
                android.support.v4.media.a_2.b(tip, app, tip.content.contentWithContext(app))
            }.launchIn(scope)
        }
    }
}
