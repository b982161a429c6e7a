/*
 * Starts collectors in the receiver scope that turn a UiController view model's flows into screen
 * effects: finish events close the activity, loading state shows or dismisses the dialog from
 * DialogHelper.currentDialog, and tip events show a tip with resolved text. Each collector is
 * launched with launchIn, so the function returns at once and collection lasts until the scope is
 * cancelled; other view models get no collectors.
 */
package app.commonbase

import android.app.Dialog
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.app
import com.xiaojinzi.support.ktx.tryFinishActivity
import com.xiaojinzi.support.ktx.resolveText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun CoroutineScope.commonContentEffect(
    lifecycleOwner: androidx.lifecycle.ViewModel,
    context: Context,
    dialogState: MutableState<Dialog?>
) {
    if (lifecycleOwner is UiController) {
        lifecycleOwner.finishEvents.onEach {
            context.tryFinishActivity()
        }.launchIn(this)

        lifecycleOwner.loadingState.onEach { isLoading ->
            if (isLoading) {
                // Shows the dialog only when one exists and is not already showing, so repeated
                // true values do not show it again.
                DialogHelper.currentDialog(dialogState)?.let {
                    if (!it.isShowing) {
                        DialogHelper.currentDialog(dialogState)?.show()
                    }
                }
            } else {
                DialogHelper.currentDialog(dialogState)?.dismiss()
            }
        }.launchIn(this)

        lifecycleOwner.tipEvents.onEach { tipInfo ->
            showTip(
                tipInfo,
                app,
                resolveText(tipInfo.content, app)
            )
        }.launchIn(this)
    }
}
